// Stand-in for a measurement library component (not served by any registry): the service it
// belongs to (D).
package s8;

public class h1_2 {
    public final Object D;

    public h1_2(m1_2 service) {
        this.D = service;
    }
}
