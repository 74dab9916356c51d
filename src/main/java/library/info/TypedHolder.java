/*
 * Wraps a single value whose runtime type is fixed by an integer kind, and each interface method
 * casts that value to the type it works with, so calling a method that does not match the held
 * value fails with ClassCastException. Each constructor sets the kind for its input: a ByteBuffer
 * gives kind 12 for readUnsignedInt and skip, a ContentInfo gives kind 8 for the content
 * accessors, an EnumMap gives kind 26 for the consent methods and toString, and the int
 * constructor builds a default value. Of the other methods, only onMenuItemClick, toString and zza
 * read kind; the rest rely on the caller having built a matching holder. buildPlacements keeps
 * per-pointer state in its LongSparseArray between calls, so events must be passed to it in order.
 */
package library.info;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;
import androidx.core.provider.FontsContractCompat;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.internal.ads.j11;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.BatchLoadCancelListener;
import app.ui.BatchLoadFinishedCallback;
import app.ui.NetworkConfigItem;
import app.ui.TestSuiteEvent;

import content.ContentInfoWrapper;
import content.ReceivedContent;

import dialogs.AlertDialogBuilder;
import dialogs.AlertParams;

import fonts.FontStyleExtractor;

import insets.WindowInsetsBuilder;
import insets.WindowInsetsBuilderApi29;
import insets.WindowInsetsBuilderApi30;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

import navigation.NavigationTask;
import navigation.ReportFailureTask;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import p8.k_2;
import p8.p0_2;
import p8.q0_2;
import p8.r0_2;

import pointer.InternalPointerEvent;
import pointer.PointerInputChange;
import pointer.PointerInputData;
import pointer.PointerInputEvent;
import pointer.PointerInputEventData;
import pointer.PositionCalculator;

import s8.b4_2;
import s8.h4_2;
import s8.m1_2;
import s8.m2_2;
import s8.s0_2;
import s8.u0_2;
import s8.v0_2;
import s8.z1_2;

import toolbar.ActionMenuPresenter;
import toolbar.ToolbarActionBar;

import ads.AppOpenCallback;

/**
 * Holds one value whose type depends on {@link #kind}; each implemented callback casts the value
 * to the type it works with.
 */
public class TypedHolder implements MenuBuilder.Callback, MenuPresenter.Callback, ActionMenuView.OnMenuItemClickListener, ReceivedContent, ProfileInstaller.DiagnosticsCallback, ContentInfoWrapper, FontStyleExtractor, AppOpenCallback, Toolbar.OnMenuItemClickListener, TestSuiteEvent, e7.b_2, j11, q0_2, ia.d_2, p0_2, h4_2, v0_2 {
    public static volatile TypedHolder instance = null;
    /**
     * Set once at construction; onMenuItemClick, toString and zza read it to choose a branch.
     */
    public final int kind;
    /**
     * Never reassigned, but the maps and the buffer it may hold are changed in place by the
     * methods that use them.
     */
    public final Object value;

    /**
     * Nothing checks that kind and value match, so the caller must pair them with the type that
     * the later-called methods cast to.
     */
    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 14 wraps the handler as a WebMessagePortBoundaryInterface through the support library's
     * boundary reflection cast.
     */
    public TypedHolder(InvocationHandler handler) {
        this.kind = 14;
        this.value = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * Kind 5 holds a LongSparseArray, kind 9 an object chosen by SDK level, and kind 26 an empty
     * EnumMap keyed by z1_2. Every other kind gets an empty HashSet, the shape
     * LibraryVersions.describe expects.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                // Starts empty; buildPlacements fills it with pointer data keyed by pointer id.
                this.value = new LongSparseArray();
                return;
            case 9:
                int sdkInt = Build.VERSION.SDK_INT;
                // Checked from the highest level down: 30 and above get WindowInsetsBuilderApi30,
                // 29 gets WindowInsetsBuilderApi29, and anything older gets WindowInsetsBuilder.
                if (sdkInt >= Build.VERSION_CODES.R) {
                    this.value = new WindowInsetsBuilderApi30();
                    return;
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    this.value = new WindowInsetsBuilderApi29();
                    return;
                } else {
                    this.value = new WindowInsetsBuilder();
                    return;
                }
            case 26:
                // Empty at first, so toString reports every type as UNSET until putConsentStatus
                // or setConsentFromCode stores a source.
                this.value = new EnumMap(z1_2.class);
                return;
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * Copies the given mappings into a new map, so later edits to either map stay separate; a null
     * argument throws in putAll.
     */
    public TypedHolder(EnumMap enumMap) {
        this.kind = 26;
        this.value = new EnumMap(z1_2.class);
        ((EnumMap) this.value).putAll(enumMap);
    }

    /**
     * Changes the byte order of the caller's own buffer, so readUnsignedInt reads the most
     * significant byte first, and the caller's buffer keeps that order afterwards.
     */
    public TypedHolder(ByteBuffer buffer) {
        this.kind = 12;
        this.value = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TypedHolder(ContentInfo info) {
        this.kind = 8;
        // Fails fast on a null info.
        info.getClass();
        this.value = info;
    }

    /**
     * Replaces any source already stored for type; this works only when the value is an EnumMap,
     * as in kind 26.
     */
    public final void putConsentStatus(z1_2 type, s8.h_2 source) {
        ((EnumMap) this.value).put(type, source);
    }

    @Override
    public final void a(String tag, int code, Throwable error, byte[] bytes, Map headers) {
        ((b4_2) this.value).r(tag, code, error, bytes, headers);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu also closes its root menu, without the close-all flag, before the
        // presenter's callback is told.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // The callback is optional; when it is absent, only the root close above takes place.
        MenuPresenter.Callback callback = ((ActionMenuPresenter) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * Passes the time elapsed since startMillis: a start of 1000 with the clock now at 1250 gives
     * 250.
     */
    @Override
    public final void c(int code, long startMillis) {
        ((zzk) this.value).J.c(code, System.currentTimeMillis() - startMillis);
    }

    /**
     * Like getFlags and getSource, this reads straight from the held ContentInfo, so it works only
     * on a holder whose value is a ContentInfo.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Always reports the selection as unhandled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Uses the same elapsed-time computation as c, then passes the result to J.d together with the
     * message and two null arguments.
     */
    @Override
    public final void f(int code, String message, long startMillis) {
        ((zzk) this.value).J.d(code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * getWeight and isItalic read only their FontInfo argument and never touch the held value, so
     * any holder can serve as the extractor.
     */
    @Override
    public final int getWeight(Object item) {
        return ((FontsContractCompat.FontInfo) item).getWeight();
    }

    @Override
    public final Object get() {
        // The value must yield a Context from get(). Its package name is returned, and a null name
        // throws NullPointerException instead of being returned.
        String packageName = ((Context) ((vd.a_2) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * format and adapter_class are always put, while ad_unit and adapter_name are added only when
     * non-null, so readers of the map must allow those two keys to be absent.
     */
    @Override
    public final HashMap getParameters() {
        HashMap parameters = new HashMap();
        if (((NetworkConfig) this.value).o() != null) {
            parameters.put("ad_unit", ((NetworkConfig) this.value).o());
        }
        parameters.put("format", ((NetworkConfig) this.value).t().q().getFormatString());
        parameters.put("adapter_class", ((NetworkConfig) this.value).t().o());
        if (((NetworkConfig) this.value).y() != null) {
            parameters.put("adapter_name", ((NetworkConfig) this.value).y());
        }
        return parameters;
    }

    @Override
    public final boolean isItalic(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }

    @Override
    public final void i(String key, Bundle bundle, String extra) {
        // A non-empty key throws IllegalStateException, so only a null or empty key reaches the x
        // call below.
        if (!TextUtils.isEmpty(key)) {
            m2_2 client = (m2_2) this.value;
            client.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        m2_2 logger = (m2_2) this.value;
        ((m1_2) logger.D).P.getClass();
        logger.x("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * onDismiss and onFailure continue in the same way: each logs one line and calls loadMain on
     * the SplashActivity held in the NavigationTask's data.
     */
    @Override
    public final void onDismiss() {
        Logger.log("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
        SplashActivity splash = (SplashActivity) ((NavigationTask) this.value).data;
        splash.loadMain();
    }

    @Override
    public final void onFailure() {
        Logger.log("AdsV3 Admob Openads -> showAdIfAvailableAdmob -> onFailed");
        SplashActivity splash = (SplashActivity) ((NavigationTask) this.value).data;
        splash.loadMain();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.value;
        // The presenter's own menu is never forwarded; without a callback the result is false.
        if (menu != presenter.menu) {
            ((SubMenuBuilder) menu).getItem().getClass();
            presenter.getClass();
            // This point is reached only after the SubMenuBuilder cast and the item lookup
            // succeed; a non-submenu argument throws ClassCastException first.
            MenuPresenter.Callback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        // The same fixed debug line is logged for every code, and data is not read.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBar actionBar = (ToolbarActionBar) this.value;
        // When the overflow menu shows the panel is closed; otherwise it opens only if onPreparePanel
        // returns true.
        if (actionBar.decorToolbar.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (actionBar.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            actionBar.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 3:
                // The toolbar's menu performs the item, so its click listener sees it.
                return ((Toolbar) this.value).getMenu().performIdentifierAction(menuItem.getItemId(), 0);
            default:
                // Any kind other than 3 holds a ConfigurationItemDetailActivity. Items other than
                // the load-ads action do nothing here but are still reported as handled, since
                // true is returned.
                if (menuItem.getItemId() == R.id.gmts_load_ads) {
                    ConfigurationItemDetailActivity activity = (ConfigurationItemDetailActivity) this.value;
                    activity.getClass();
                    // The loading dialog is shown before the batch request starts and is handed to
                    // BatchLoadFinishedCallback; cancelable is set to false on its params.
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.gmts_DialogTheme_FlippedButtonColor);
                    builder.setTitle(R.string.gmts_loading_ads_title);
                    AlertParams params = builder.params;
                    params.view = null;
                    params.viewLayoutResId = R.layout.gmts_dialog_loading;
                    params.cancelable = false;
                    builder.setOnCancelListener(new BatchLoadCancelListener(activity, 0));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // A set, so equal network configurations among the items are requested only
                    // once.
                    HashSet items = new HashSet();
                    Iterator it = activity.h0.iterator();
                    while (it.hasNext()) {
                        items.add(((NetworkConfigItem) it.next()).networkConfig);
                    }
                    activity.k0 = new BatchAdRequestManager(activity, items, new BatchLoadFinishedCallback(activity, dialog));
                    activity.k0.c();
                }
                return true;
        }
    }

    /**
     * A constant that does not depend on the held value.
     */
    @Override
    public final String getEventType() {
        return "show_ad";
    }

    /**
     * Returns the held ContentInfo reference itself, so a holder built from a ContentInfo hands
     * back that same object.
     */
    @Override
    public final ContentInfo toContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        String message = "";
        // Translates the code into its constant name for the log; codes 10 and 11 are matched by
        // number, and any unlisted code leaves the message empty.
        switch (code) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                message = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                message = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only the not-found, IO and parse results are logged as errors, with data cast to
        // Throwable, so a non-Throwable data throws there; every other code, unknown ones
        // included, is logged at debug level. In both cases the code is then set as the receiver's
        // result code.
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION
                || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Replaces any earlier result in the held AtomicReference, and other threads reading that
     * reference see the latest one.
     */
    @Override
    public final void t(k_2 result) {
        ((AtomicReference) this.value).set(result);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 26:
                // After a leading "1", this appends the C of each z1_2 constant's stored source in
                // declaration order; a constant with no entry contributes UNSET's C, so the length
                // depends only on the number of constants.
                StringBuilder builder = new StringBuilder("1");
                for (z1_2 type : z1_2.values()) {
                    s8.h_2 source = (s8.h_2) ((EnumMap) this.value).get(type);
                    if (source == null) {
                        source = s8.h_2.UNSET;
                    }
                    builder.append(source.C);
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * An exception while reporting to analytics is caught and logged, so the log line and the
     * ReportFailureTask below still run; any exception those throw is not caught.
     */
    public final void reportLoadFailure(String error) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("value", error);
            FirebaseAnalytics.getInstance(((SplashActivity) this.value).appContext).a("load_sdk_faild", bundle);
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }
        Logger.log("loadSDKdata onFailedToLoad");
        SplashActivity splash = (SplashActivity) this.value;
        splash.getClass();
        new ReportFailureTask(splash).execute(new Void[0]);
    }

    @Override
    public final Object zza() {
        // Kind 23 builds a p8.d_2 from the held source's a field. Any other kind treats the value
        // as r0_2 and builds a p8.r_2 from the Application returned by its zza.
        switch (this.kind) {
            case 23: {
                p8.c_2 source = (p8.c_2) this.value;
                return new p8.d_2((p8.c_2) source.a);
            }
            default: {
                Application application = (Application) ((r0_2) this.value).zza();
                return new p8.r_2(application);
            }
        }
    }

    /**
     * Pairs each pointer in the event with its state from the previous call. For a known id, the
     * previous time, the down flag and the stored screen position converted to local coordinates
     * come from the stored entry. For a new id, they fall back to the current time and position,
     * with previous down false. For example, pointer 7 stored as down at time 100 and arriving now
     * at time 116 yields a change with previous time 100 and previous down true.
     */
    public final InternalPointerEvent buildPlacements(PointerInputEvent event, PositionCalculator converter) {
        List changes = event.pointers;
        // Sized to the pointer count. If an id appears twice in one event, the later change
        // overwrites the earlier one in the result.
        LongSparseArray result = new LongSparseArray(changes.size());
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            PointerInputEventData change = (PointerInputEventData) changes.get(i);
            PointerInputData previous = (PointerInputData) ((LongSparseArray) this.value).get(change.id);
            long previousTime = change.time;
            long previousPosition = change.position;
            boolean previousDown = false;
            if (previous != null) {
                previousDown = previous.down;
                previousPosition = converter.screenToLocal(previous.screenPosition);
                previousTime = previous.time;
            }
            long id = change.id;
            PointerInputChange pointer = new PointerInputChange(id, change.time, change.position, change.down, change.pressure, previousTime, previousPosition, previousDown, change.type, change.entersOrExits, change.historical, change.scrollDelta);
            result.put(id, pointer);
            // Only pointers still down are kept for the next event and the rest are removed,
            // so the stored map holds just the down pointers.
            if (change.down) {
                ((LongSparseArray) this.value).put(change.id, new PointerInputData(change.time, change.screenPosition, change.down));
            } else {
                ((LongSparseArray) this.value).remove(change.id);
            }
        }
        return new InternalPointerEvent(result, event);
    }

    /**
     * Advances the buffer by four bytes and masks the signed int to its unsigned value: the bytes
     * FF FF FF FE read as -2 and become 4294967294.
     */
    public final long readUnsignedInt() {
        return (((ByteBuffer) this.value).getInt() & 4294967295L);
    }

    /**
     * Moves the position forward by count without reading; a negative count moves it back, and a
     * position below zero or past the limit throws IllegalArgumentException.
     */
    public final void skip(int count) {
        ((Buffer) this.value).position(((ByteBuffer) this.value).position() + count);
    }

    /**
     * Picks the log target for the given kind and flags, then logs the message with up to three
     * arguments.
     */
    public final void dispatchLog(int kind, String message, List args, boolean first, boolean second) {
        s0_2 target;
        // The switch is on kind minus one, so kind 1 selects P, kind 4 selects Q, kinds 2 and 5
        // choose by the flags, and kind 3 or any other value selects O. Every branch passes the
        // logs object to m1_2.k before it reads a field.
        switch (kind - 1) {
            case 0: {
                u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                m1_2.k(logs);
                target = logs.P;
                break;
            }
            case 1: {
                if (first) {
                    u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                    m1_2.k(logs);
                    target = logs.J;
                    break;
                } else if (!second) {
                    u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                    m1_2.k(logs);
                    target = logs.K;
                    break;
                } else {
                    u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                    m1_2.k(logs);
                    target = logs.I;
                    break;
                }
            }
            case 3: {
                u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                m1_2.k(logs);
                target = logs.Q;
                break;
            }
            case 4: {
                if (first) {
                    u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                    m1_2.k(logs);
                    target = logs.M;
                    break;
                } else if (!second) {
                    u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                    m1_2.k(logs);
                    target = logs.N;
                    break;
                } else {
                    u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                    m1_2.k(logs);
                    target = logs.L;
                    break;
                }
            }
            default: {
                u0_2 logs = ((m1_2) ((s8.h1_2) this.value).D).K;
                m1_2.k(logs);
                target = logs.O;
                break;
            }
        }
        // Only one to three arguments are passed on, and with two the message comes last. An empty
        // list or one with four arguments falls through to a(message), and those four arguments
        // are dropped.
        int size = args.size();
        if (size == 1) {
            target.b(message, args.get(0));
        } else if (size == 2) {
            target.c(args.get(0), args.get(1), message);
        } else if (size == 3) {
            target.d(message, args.get(0), args.get(1), args.get(2));
        } else {
            target.a(message);
        }
    }

    /**
     * -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30 gives INITIALIZATION. Any other
     * code, such as 10, stores UNSET, which replaces an earlier entry for that type.
     */
    public final void setConsentFromCode(z1_2 type, int code) {
        s8.h_2 source = s8.h_2.UNSET;
        switch (code) {
            case -30:
                source = s8.h_2.TCF;
                break;
            case -20:
                source = s8.h_2.API;
                break;
            case -10:
                source = s8.h_2.MANIFEST;
                break;
            case 0:
                source = s8.h_2.API;
                break;
            case 30:
                source = s8.h_2.INITIALIZATION;
                break;
        }
        ((EnumMap) this.value).put(type, source);
    }
}
