// Stand-in for the measurement library's service (not served by any registry): its context (P)
// and logs (K); k checks a component was created.
package s8;

import android.content.Context;

public final class m1_2 {
    public final Context P;
    public final u0_2 K;

    public m1_2(Context context, u0_2 logs) {
        this.P = context;
        this.K = logs;
    }

    public static void k(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
