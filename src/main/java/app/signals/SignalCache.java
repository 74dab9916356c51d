package app.signals;

import android.util.Pair;

import com.google.android.gms.ads.nonagon.signalgeneration.zzu;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

import java.util.LinkedHashMap;
import java.util.Map;

// Eviction rule: evict beyond the configured size, recording evicted entries in config.

public final class SignalCache extends LinkedHashMap {
    public final zzv config;

    public SignalCache(zzv config) {
        super();
        this.config = config;
    }

    /**
     * LinkedHashMap calls this after each insertion; returning true drops the eldest entry.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        synchronized (this.config) {
            // config.a is the size limit. Locking config guards both the limit read and the
            // eviction list f.
            boolean evict = this.size() > this.config.a;
            if (evict) {

                // Add the eldest entry to the eviction queue.
                this.config.f.add(new Pair((String) entry.getKey(), ((zzu) entry.getValue()).zzb));
                // Rechecked under the same lock after recording the eldest entry.
                evict = this.size() > this.config.a;
            }
            return evict;
        }
    }
}
