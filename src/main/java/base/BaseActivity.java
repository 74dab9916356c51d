/*
 * AppCompatActivity base that exposes itself through three final fields, so code given a screen
 * can read whichever of those names it expects.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. context, activity and hostActivity all name the screen itself, for
 * the listeners and helpers that take them from it.
 */
public class BaseActivity extends AppCompatActivity {

    public final BaseActivity context = this;
    public final BaseActivity activity = this;
    public final BaseActivity hostActivity = this;
}
