// Stand-in for the Google Mobile Ads mediation test suite's network adapter description (not
// served by any registry): the format it serves (q) and its adapter class name (o).
package com.google.android.ads.mediationtestsuite.dataobjects;

public final class NetworkAdapter {
    private final AdFormat format;
    private final String className;

    public NetworkAdapter(AdFormat format, String className) {
        this.format = format;
        this.className = className;
    }

    public AdFormat q() {
        return format;
    }

    public String o() {
        return className;
    }
}
