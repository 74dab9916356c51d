package m2;

/**
 * The profile installer's diagnostics: a compressed profile was found (n), a result (r).
 */
public interface j_2 {
    void n();

    void r(int code, Object data);
}
