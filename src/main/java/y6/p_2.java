package y6;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;

/**
 * A row of the test suite's detail list: the network configuration it shows.
 */
public final class p_2 {
    public final NetworkConfig D;

    public p_2(NetworkConfig config) {
        this.D = config;
    }
}
