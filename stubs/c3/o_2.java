// Stand-in for the Remote Config task that tells one listener about a read value (not served).
package c3;

import nb.g_2;

import ob.d_2;

public final class o_2 implements Runnable {
    public final g_2 listener;
    public final String key;
    public final d_2 config;

    public o_2(g_2 listener, String key, d_2 config, int unusedKind) {
        this.listener = listener;
        this.key = key;
        this.config = config;
    }

    @Override
    public void run() {
        listener.a(key, config);
    }
}
