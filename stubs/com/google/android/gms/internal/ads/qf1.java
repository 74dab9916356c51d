// Stands in for a string helper of the Google Mobile Ads SDK's internals (not served by Maven
// Central); only the member the project calls.
package com.google.android.gms.internal.ads;

public final class qf1 {
    private qf1() {
    }

    // Joins the two strings in order.
    public static String k(String first, String second) {
        return first + second;
    }
}
