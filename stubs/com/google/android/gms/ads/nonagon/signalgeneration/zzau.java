// Stand-in for the Google Mobile Ads SDK's signal generator (not served by any registry): the
// settings app.signals.SignalCallback reads (which URIs are matched, the marker parameter, the
// ping gates), its pinger and its counter, and the URI matching and marking helpers.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.net.Uri;

import com.google.android.gms.internal.ads.vy0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class zzau {
    /** Results handed on by every generator. */
    public static final ArrayList i0 = new ArrayList();

    public final vy0 N;
    /** Name of the query parameter that marks a matching URI when it is pinged. */
    public final String X;
    /** Ping gates: O for the first kind of result, P for the other. */
    public boolean O;
    public boolean P;
    /** Host suffixes (Y, a0) and path parts (Z, b0) that make a URI match, per kind of result. */
    public List Y = new ArrayList();
    public List Z = new ArrayList();
    public List a0 = new ArrayList();
    public List b0 = new ArrayList();
    /** Results of the second kind that held a matching URI. */
    public final AtomicInteger U = new AtomicInteger();

    public zzau(vy0 pinger, String markerParameter) {
        this.N = pinger;
        this.X = markerParameter;
    }

    /**
     * True when the URI's host ends with one of the hosts and its path contains one of the paths.
     */
    public static boolean G1(Uri uri, List hosts, List paths) {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        for (Object suffix : hosts) {
            if (host.endsWith((String) suffix)) {
                for (Object part : paths) {
                    if (path.contains((String) part)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The URI with the query parameter name set to value, replacing any values it had.
     */
    public static Uri I1(Uri uri, String name, String value) {
        Uri.Builder builder = uri.buildUpon().clearQuery();
        boolean found = false;
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                if (!found) {
                    builder.appendQueryParameter(key, value);
                    found = true;
                }
            } else {
                for (String old : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, old);
                }
            }
        }
        if (!found) {
            builder.appendQueryParameter(name, value);
        }
        return builder.build();
    }
}
