package androidx.lifecycle;

/**
 * Observer of the process lifecycle (minified name): s is called when the app comes to the
 * foreground (ON_START).
 */
public interface e_2 {
    void s(w_2 owner);
}
