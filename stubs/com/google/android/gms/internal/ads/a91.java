// Stand-in for the Google Mobile Ads SDK's future callback (not served by any registry).
package com.google.android.gms.internal.ads;

public interface a91 {
    /** The result arrived. */
    void a(Object result);

    /** The work failed. */
    void l(Throwable error);
}
