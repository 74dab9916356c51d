/*
 * Shows a full-screen, untitled goodbye screen. onCreate inflates the layout, starts separate
 * enter animations on the container and on the second text view, and posts a DelayedRunnable to
 * run three seconds later. onDestroy asks the runtime for a garbage collection.
 */
package com.sdk.extiapp;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fentetor.flashlight.flashalert.sosflash.R;

import runnables.DelayedRunnable;

public class MultiSdkThankYouActivity extends AppCompatActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The no-title feature has to be requested before setContentView below, since window
      // features can't be changed once content is set.
      this.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.sdk_activity_goodbye);
      Animation enterAnimation = AnimationUtils.loadAnimation(this, R.anim.multi_sdk_enter_from_bottom);
      Animation delayedEnterAnimation = AnimationUtils.loadAnimation(this, R.anim.multi_sdk_enter_from_bottom_delay);
      this.findViewById(R.id.tv_thankyou_container).startAnimation(enterAnimation);
      // The second view gets its own animation resource, so the two views can animate
      // independently.
      this.findViewById(R.id.tv_thankyou_2).startAnimation(delayedEnterAnimation);
      (new Handler()).postDelayed(new DelayedRunnable(14, this), 3000L);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      Runtime.getRuntime().gc();
   }
}
