// Stand-in for the Google Mobile Ads mediation test suite's ad formats (not served by any
// registry): each with the string its events carry.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum AdFormat {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native");

    private final String formatString;

    AdFormat(String formatString) {
        this.formatString = formatString;
    }

    public String getFormatString() {
        return formatString;
    }
}
