// Stand-in for an ads SDK provider interface (not served by any registry).
package p8;

public interface p0_2 {
    Object zza();
}
