/*
 * Wraps one NetworkConfig as the data of a single list row.
 */
package app.ui;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

/**
 * A row of the test suite's detail list: the network configuration it shows.
 */
public final class NetworkConfigItem {
    public final NetworkConfig networkConfig;

    public NetworkConfigItem(NetworkConfig config) {
        this.networkConfig = config;
    }
}
