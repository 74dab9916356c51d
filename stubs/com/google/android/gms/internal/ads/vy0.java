// Stand-in for the Google Mobile Ads SDK's URL pinger (not served by any registry).
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface vy0 {
    /** Pings the URL, with optional headers and body. */
    void b(String url, Map headers, byte[] body);
}
