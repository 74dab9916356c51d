package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.ads.AppPrefs;

/**
 * Small helpers shared by the app's screens.
 */
public final class l5_2 {

    /**
     * Applies the chosen language (the device's own while none is chosen) to the process and to
     * the context's resources.
     */
    public static void e0(Context context) {
        String code = AppPrefs.getSelectedLanguage(context);
        Locale locale = code == null ? Locale.getDefault() : new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
