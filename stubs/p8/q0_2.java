// Stand-in for an ads SDK result listener (not served by any registry).
package p8;

public interface q0_2 {
    void t(k_2 result);
}
