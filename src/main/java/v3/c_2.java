package v3;

/**
 * Reads a font's weight (g) and italic flag (h).
 */
public interface c_2 {
    int g(Object font);

    boolean h(Object font);
}
