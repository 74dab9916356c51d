package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.HomeActivity;
import com.solmelin.MainFlashLightActivity;

import androidx.appcompat.app.AppCompatActivity;

// What it does depends on kind; context is the host the click acts on.

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0 calls k0.d() on the detail activity. Kind 1 finishes HomeActivity. Kind 2 opens the
     * push-messages guide. Any other kind finishes MainFlashLightActivity.
     */
    public final int kind;
    public final Context context;

    public DialogClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        // The activity is kept as the Context, so target must be the activity type that kind casts to.
        this.context = target;
    }

    /**
     * This form always uses kind 2 and needs no Host.
     */
    public DialogClickListener(Context context) {
        this.kind = 2;
        this.context = context;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                ConfigurationItemDetailActivity detail = (ConfigurationItemDetailActivity)context;
                detail.k0.d();
                break;
            }
            case 1: {
                HomeActivity home = (HomeActivity)context;
                home.finish();
                break;
            }
            case 2: {

                com.google.android.gms.ads.internal.zzv.zzq();
                Uri pushMessagesGuide = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
                // Open the guide on push messages.
                com.google.android.gms.ads.internal.util.zzs.zzU(context, pushMessagesGuide);
                break;
            }
            // Every kind outside 0 to 2 lands here.
            default:
                ((MainFlashLightActivity)context).finish();
        }
    }
}
