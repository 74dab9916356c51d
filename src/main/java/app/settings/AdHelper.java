/*
 * One object serves several roles through the same three fields, and the constructor decides what
 * holder and adObject contain. The roles are an exit dialog with a native ad, an offer-wall
 * container, a map filled from Morse entries, a pool of region decoders behind a fair semaphore, a
 * latch released when an ad loads, and a paid-event reporter. Each method casts the fields to its
 * own role's types, so calling it on an instance built for another role throws ClassCastException.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.karumi.dexter.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import adload.AdLoadListener;
import adload.AdResult;
import ads.AdConstants;
import ads.AdsHelper;
import ads.AppOpenHolder;
import ads.InterstitialLoadCallback;
import ads.NativeMediumLoadedListener;
import ads.NativeSmallLoadedListener;
import app.ads.AppPrefs;
import dialogs.DialogClickListener;
import exitdialog.DialogCancelListener;
import exitdialog.ExitDialog;
import logging.Logger;
import morse.AlphabetEntry;
import tracking.AdClickTracker;

public final class AdHelper implements Observer, AdLoadListener, OnPaidEventListener {
    /**
     * Role tag: the role constructors set 8 (exit dialog), 6 (offer wall) or 2 (map or decoder
     * pool), and the generic constructor takes the caller's value. onPaidEvent branches on 3, 4
     * and 5 and treats every other value as an app-open ad.
     */
    public int adType ;
    public Object holder;
    public final Object adObject;

    /**
     * Builds the exit dialog up front, so showExitDialog only has to show it. When the
     * ShowAdsExitApp preference (default true) is false, holder stays null and no native ad is
     * requested.
     */
    public AdHelper(Activity activity) {
        adType = 8;
        this.adObject = activity;
        SharedPreferences sharedpreferences = activity.getSharedPreferences(app.ads.AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);

        int seconds =             AdConstants.interstitialInterval;
        if (sharedpreferences.getBoolean("ShowAdsExitApp", true)) {
            Activity activity1 = (Activity) adObject;
        TypedValue typedvalue;
                    typedvalue = new TypedValue();
            // Uses the theme's bottomSheetDialogTheme resource when that attribute resolves,
            // otherwise the light design bottom-sheet style.
            int i =      activity1.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedvalue, true) ? typedvalue.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
        ExitDialog exitdialog;
                    exitdialog = new ExitDialog(activity1, i);
        exitdialog.cancelable = true;
        exitdialog.cancelOnTouchOutside = true;
                   exitdialog.bottomSheetCallback = new DialogCancelListener(exitdialog);
                   // The feature must be requested before setContentView.
                   exitdialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

                   TypedArray edgeToEdge = exitdialog.getContext().getTheme().obtainStyledAttributes(new int[]{
            com.fentetor.flashlight.flashalert.sosflash.R.attr.enableEdgeToEdge
    });
                   exitdialog.edgeToEdgeEnabled = edgeToEdge.getBoolean(0, false);
                   edgeToEdge.recycle();
        edgeToEdge = exitdialog.getContext().getTheme().obtainStyledAttributes(new int[]{
            com.fentetor.flashlight.flashalert.sosflash.R.attr.enableEdgeToEdge
    });
        exitdialog.edgeToEdgeEnabled = edgeToEdge.getBoolean(0, false);
        edgeToEdge.recycle();


            // The window settings follow setContentView: the transparent background lets the
            // layout draw its own shape, and the dialog spans the screen width while wrapping its
            // height.
            this.holder =     exitdialog;
            ((ExitDialog) this.holder).setContentView(com.fentetor.flashlight.flashalert.sosflash.R.layout.sdk_dialog_exit_app);
            ((ExitDialog) this.holder).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((ExitDialog) this.holder).setCancelable(true);
            ((ExitDialog) this.holder).getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Starts loading a native ad into the placeholder while the dialog is still hidden. Both
        // buttons report back to this helper, with code 0 for exit and 1 for continue.
        AdsHelper.loadNativeAd((Activity) adObject, (FrameLayout) ((ExitDialog) this.holder).findViewById(com.fentetor.flashlight.flashalert.sosflash.R.id.fl_adplaceholder), false);
        ((ExitDialog) this.holder).findViewById(com.fentetor.flashlight.flashalert.sosflash.R.id.btnExitApp).setOnClickListener(new DialogClickListener(this,0));
        ((ExitDialog) this.holder).findViewById(com.fentetor.flashlight.flashalert.sosflash.R.id.btnContinue).setOnClickListener(new DialogClickListener(this, 1));



        }

    }

    /**
     * Generic role: both objects are stored uncast, so the caller must pair them with matching
     * types, as the onPaidEvent branches expect.
     */
    public AdHelper(int type, Object rlAdplaceHolder, Object rlAdView) {
        this.adType = type;
        this.holder = rlAdplaceHolder;
        this.adObject = rlAdView;
    }


    public AdHelper(Activity activity, RelativeLayout rlAdplaceHolder) {
        adType = ADTYPE_OFFAER_WAL;
        this.adObject = activity;
        this.holder = rlAdplaceHolder;
    }




    /**
     * Empties the container when the offer wall is disabled, or when it is enabled but its stored
     * state is 0. Any other state leaves the views in place.
     */
    public final void refreshOfferWall(String placeholderId) {
        if (AppPrefs.isOfferWallEnabled((Activity)adObject))
        {
            if (AppPrefs.getOfferWallState((Activity)adObject) == 0)
            {
                Logger.log("ActiveOfferWall OFF");
                ((RelativeLayout)holder).removeAllViews();
            }
        } else {
            Logger.log("ActiveOfferWall OFF");
            ((RelativeLayout)holder).removeAllViews();
        }
    }

    public final void showExitDialog() {
        SharedPreferences sharedpreferences = ((Activity)adObject).getSharedPreferences(app.ads.AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        int seconds =             AdConstants.interstitialInterval;
        if (sharedpreferences.getBoolean("ShowAdsExitApp", true)) {
            // The preference is read again here, so it can be true even though the constructor saw
            // false and built no dialog. The null check covers that case by finishing the Activity
            // instead.
            if (holder != null) {
                ((ExitDialog) holder).show();
            } else {
                ((Activity) adObject).finish();
            }
        } else {
            ((Activity)adObject).finish();
        }
    }
    private static final int ADTYPE_OFFAER_WAL = 6;

    /**
     * Expects a List of AlphabetEntry and copies each character-to-code pair into the Map in
     * adObject; when a character repeats, the later entry's code wins.
     */
    @Override
    public final void onChanged(java.lang.Object list) {
        Iterator iterator = ((List<AlphabetEntry>) list).iterator();
        while (iterator.hasNext())
        {
            AlphabetEntry alphabetentry = (AlphabetEntry)iterator.next();
            ((Map) this.adObject).put(alphabetentry.character, alphabetentry.morseCode);
        }

    }
    /**
     * Claims one decoder from the pool in adObject, a map from BitmapRegionDecoder to a busy flag
     * (TRUE means taken).
     */
    public final BitmapRegionDecoder acquireFreeDecoder()
    {
        ((Semaphore) holder).acquireUninterruptibly();
        BitmapRegionDecoder bitmapregiondecoder;
        // The permit is taken before the lock, so a waiting thread blocks on the semaphore without
        // holding the monitor. The scan and the flag update then run together under this
        // instance's lock, so two threads cannot claim the same decoder.
        synchronized (this) {
            Iterator iterator1 = ((Map) adObject).entrySet().iterator();
            Map.Entry entry = null;
            do
            {
                if (!iterator1.hasNext())
                {
                    bitmapregiondecoder = null;
                    break;
                }
                entry = (Map.Entry)iterator1.next();
            } while (((Boolean)entry.getValue()).booleanValue());
            entry.setValue(Boolean.TRUE);
            bitmapregiondecoder = (BitmapRegionDecoder)entry.getKey();
        }
        return bitmapregiondecoder;
    }
    public AdHelper(int i) {
        this();
        adType = 2;
    }
    /**
     * Pool role: the fair semaphore starts with zero permits, so acquireFreeDecoder blocks until
     * some other code releases one. The map starts empty.
     */
    public AdHelper()
    {
        adType = 2;
        holder = new Semaphore(0, true);
        adObject = new ConcurrentHashMap();
    }
    /**
     * Counts down the CountDownLatch in adObject, so a thread waiting on it can proceed once the
     * count reaches zero.
     */
    @Override
    public final void onAdLoaded(AdResult adResult) {
        ((CountDownLatch)adObject).countDown();

    }

    @Override
    public final void onPaidEvent(AdValue adValue) {




        // Types 3 and 4 are small and medium native ads, whose ad id comes from the listener
        // rather than the ad. Type 5 is an interstitial. Any other type, including the 8, 6 and 2
        // set by the role constructors, is reported as an app-open ad, using holder's context.
        switch (adType) {
            default:
                Logger.log("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdClickTracker.trackPaidEvent(((AppOpenHolder) holder).context, adValue, ((AppOpenAd) adObject).getAdUnitId(), ((AppOpenAd) adObject).getResponseInfo().getMediationAdapterClassName());

                break;
            case 5: // '\005'
                Logger.log("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdClickTracker.trackPaidEvent(((InterstitialLoadCallback) holder).activity, adValue, ((InterstitialAd) adObject).getAdUnitId(), ((InterstitialAd) adObject).getResponseInfo().getMediationAdapterClassName());

                return;
            case 4: // '\004'
                Logger.log("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                NativeMediumLoadedListener nativeMediumLoadedListener = (NativeMediumLoadedListener) holder;
                AdClickTracker.trackPaidEvent(nativeMediumLoadedListener.activity, adValue, nativeMediumLoadedListener.adId, ((NativeAd) adObject).getResponseInfo().getMediationAdapterClassName());
                break;
            case 3: // '\003'
                Logger.log("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                NativeSmallLoadedListener nativeSmallLoadedListener = (NativeSmallLoadedListener) holder;
                AdClickTracker.trackPaidEvent(nativeSmallLoadedListener.activity, adValue, nativeSmallLoadedListener.adId, ((NativeAd) adObject).getResponseInfo().getMediationAdapterClassName());
                break;
        }
    }
}
