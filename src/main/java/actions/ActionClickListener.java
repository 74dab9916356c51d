/*
 * Routes the clicks of several buttons through one listener: kind picks the action and target
 * holds the screen it acts on, cast in onClick to the type that kind expects. Kind 13 keeps its
 * sender thread in the custom input screen's flashThread field and builds a MorseCodePlayer from
 * that screen's camera manager, text, speed, sound and volume. Kind 14 stores the chosen language,
 * applies it, and then either closes or moves start-up on. Every other kind finishes the target,
 * so that target must be an Activity.
 */
package actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;
import com.sdk.permission.RequestPermissionActivity;
import com.solmelin.CustomInputActivity;

import app.ads.AppPrefs;
import app.settings.MorseCodePlayer;

import com.sdk.introsplash.language.LanguageAdapter;

import intro.IntroFlags;

import permissions.PermissionChecker;

import shared.ScreenHelpers;

/**
 * Kind 5: back on the policy screen. Kind 13: start (or stop) sending the custom input's Morse
 * code by flash. Kind 14: done on the language screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 13: {
                CustomInputActivity screen = (CustomInputActivity) target;
                // One sender at a time: a press while one runs stops it.
                if (screen.flashThread == null || !screen.flashThread.isAlive()) {
                    screen.flashThread = new Thread(new MorseCodePlayer(screen.cameraManager,
                            screen.morseText.getText().toString(), screen.speed, screen.sound, screen.volume));
                    screen.flashThread.start();
                } else {
                    // The field is cleared right after the interrupt, so the next press starts a
                    // new thread without waiting for this one to end.
                    screen.flashThread.interrupt();
                    screen.flashThread = null;
                }
                break;
            }
            case 14: {
                LanguageStartActivity screen = (LanguageStartActivity) target;
                String code = ((LanguageAdapter) screen.recyclerView.getAdapter()).selectedCode();
                screen.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit().putString(AppPrefs.KEY_LANGUAGE, code).apply();
                ScreenHelpers.applyLanguage(screen);
                // Opened from the settings ("value" passed), the screen only closes; at start-up
                // the route goes on as the splash screen's does.
                if (!screen.selectedLanguage.equalsIgnoreCase("-1")) {
                    screen.finish();
                    break;
                }
                // IntroSetupFistOpen defaults to true, so a start with no stored flag goes to the
                // welcome screen.
                if (screen.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).getBoolean("IntroSetupFistOpen", true)) {
                    screen.startActivity(new Intent(screen, WelcomeActivity.class));
                } else if (AppPrefs.isShowActivityPermission(screen) && !PermissionChecker.hasAllPermissions(screen)) {
                    screen.startActivity(new Intent(screen, RequestPermissionActivity.class));
                } else {
                    IntroFlags.openHome(screen, false);
                }
                // Every start-up branch finishes this screen, so back from the next screen does
                // not return here.
                screen.finish();
                break;
            }
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
