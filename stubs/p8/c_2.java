// Stand-in for an ads SDK module (not served by any registry): the module it wraps (a).
package p8;

public final class c_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
