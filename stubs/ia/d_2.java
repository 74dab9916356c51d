// Stand-in for an ads SDK dependency factory (not served by any registry).
package ia;

public interface d_2 {
    Object get();
}
