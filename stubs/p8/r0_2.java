// Stand-in for an ads SDK provider interface (not served by any registry).
package p8;

public interface r0_2 {
    Object zza();
}
