/*
 * Static helpers that keep running totals in the shared ad preferences. Each call reads the stored
 * value, adds to it, writes it back with apply() and logs the new value.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdValue;

import app.ads.AppPrefs;
import logging.Logger;

/**
 * Counts ad clicks per ad unit and sums the paid-event revenue (micros) per currency, in the
 * ad settings file.
 */
public final class AdClickTracker {

    private AdClickTracker() {
    }

    public static void track(Context context, String adUnitId) {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        // One counter per unit: the first click on unit b3 stores AdClicks_b3 = 1 and the next
        // stores 2.
        String key = "AdClicks_" + adUnitId;
        int clicks = prefs.getInt(key, 0) + 1;
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // read already sees the new count.
        prefs.edit().putInt(key, clicks).apply();
        Logger.log("AdClick " + adUnitId + " clicks: " + clicks);
    }

    public static void trackPaidEvent(Context context, AdValue adValue, String adUnitId, String adapterClassName) {
        SharedPreferences prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        // Totals are kept per currency code and never converted: two USD events of 2500 micros
        // leave AdRevenueMicros_USD at 5000.
        String key = "AdRevenueMicros_" + adValue.getCurrencyCode();
        long total = prefs.getLong(key, 0L) + adValue.getValueMicros();
        prefs.edit().putLong(key, total).apply();
        Logger.log("AdPaidEvent " + adUnitId + " via " + adapterClassName + ": " + adValue.getValueMicros()
                + " " + adValue.getCurrencyCode() + ", total " + total);
    }
}
