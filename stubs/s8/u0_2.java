// Stand-in for the measurement library's logs (not served by any registry): errors (I, J, K) and
// warnings (L, M, N) each from the service, internal or plain; info (O), debug (P), verbose (Q).
package s8;

import android.util.Log;

public final class u0_2 {
    public final s0_2 I = new s0_2(Log.ERROR, "service: ");
    public final s0_2 J = new s0_2(Log.ERROR, "internal: ");
    public final s0_2 K = new s0_2(Log.ERROR, "");
    public final s0_2 L = new s0_2(Log.WARN, "service: ");
    public final s0_2 M = new s0_2(Log.WARN, "internal: ");
    public final s0_2 N = new s0_2(Log.WARN, "");
    public final s0_2 O = new s0_2(Log.INFO, "");
    public final s0_2 P = new s0_2(Log.DEBUG, "");
    public final s0_2 Q = new s0_2(Log.VERBOSE, "");
}
