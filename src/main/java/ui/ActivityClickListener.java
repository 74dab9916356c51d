/*
 * Every click finishes the activity given at construction. onClick acts the same for every kind
 * and whichever view was clicked.
 */
package ui;

import android.app.Activity;
import android.view.View;

/**
 * Close buttons: kind 7 is the Morse input screen's back, kind 8 the settings screen's finish;
 * both close their screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
