package z0;

import java.util.List;

/**
 * A pointer input event: the state of each pointer (a, z0.o_2 items).
 */
public final class n_2 {
    public final List a;

    public n_2(List pointers) {
        this.a = pointers;
    }
}
