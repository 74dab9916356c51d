/*
 * A full-screen loading dialog that uses the caller's theme and inflates the ads loading layout in
 * onCreate; the splash interstitial path stores one in AdMobHelper.config while the ad is pending.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.fentetor.flashlight.flashalert.sosflash.R;

public final class AdsConfig extends Dialog {


   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.admob_sdk_dialog_loading_ads);
   }

   public AdsConfig(Context context, int theme) {
      super(context, theme);
   }
}
