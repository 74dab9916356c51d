// Stand-in for the Google Mobile Ads mediation test suite's network configuration (not served by
// any registry): the ad unit id (o, may be null), the adapter (t) and the adapter's display name
// (y, may be null).
package com.google.android.ads.mediationtestsuite.dataobjects;

public final class NetworkConfig {
    private final String adUnitId;
    private final NetworkAdapter adapter;
    private final String adapterName;

    public NetworkConfig(String adUnitId, NetworkAdapter adapter, String adapterName) {
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        this.adapterName = adapterName;
    }

    public String o() {
        return adUnitId;
    }

    public NetworkAdapter t() {
        return adapter;
    }

    public String y() {
        return adapterName;
    }

    @Override
    public String toString() {
        return adapterName != null ? adapterName : adapter.o();
    }
}
