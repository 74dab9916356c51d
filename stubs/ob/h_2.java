// Stand-in for the Remote Config value reader (not served): a holds the listeners told about
// activated values (the set is its own lock), b the executor that tells them, c the activated
// values and d the defaults.
package ob;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class h_2 {
    public final HashSet<nb.g_2> a = new HashSet<>();
    public final Executor b;
    public final c_2 c = new c_2();
    public final c_2 d = new c_2();

    public h_2(Executor executor) {
        this.b = executor;
    }
}
