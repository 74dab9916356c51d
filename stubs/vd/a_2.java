// Stand-in for an ads SDK dependency provider (not served by any registry).
package vd;

public interface a_2 {
    Object get();
}
