// Stand-in for the Google Mobile Ads mediation test suite's batch ad loader (not served by any
// registry): c() loads an ad for each network configuration, d() cancels. Like the ads stand-in,
// it serves no ad: each load fails with "No fill" on the main looper, and when all have failed
// the callback hears of it.
package com.google.android.ads.mediationtestsuite.dataobjects;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class BatchAdRequestManager {
    /** Hears when every load of the batch has ended. */
    public interface Callback {
        void a(BatchAdRequestManager manager);
    }

    public final Context context;
    public final ArrayList configs;
    public final Callback callback;
    /** The error of each ended load, by configuration. */
    public final LinkedHashMap results = new LinkedHashMap();
    public boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BatchAdRequestManager(Context context, Collection configs, Callback callback) {
        this.context = context;
        this.configs = new ArrayList(configs);
        this.callback = callback;
    }

    public void c() {
        for (final Object config : configs) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    results.put(config, "No fill");
                    if (results.size() == configs.size()) {
                        callback.a(BatchAdRequestManager.this);
                    }
                }
            });
        }
    }

    public void d() {
        cancelled = true;
        handler.removeCallbacksAndMessages(null);
    }
}
