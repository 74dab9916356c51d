// Stand-in for an ads SDK provider interface (not served by any registry).
package e7;

public interface b_2 {
    Object zza();
}
