package z0;

/**
 * Turns a position on screen into one in the view (E).
 */
public interface r_2 {
    long E(long screenPosition);
}
