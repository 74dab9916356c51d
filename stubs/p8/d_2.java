// Stand-in for an ads SDK component built from a module (not served by any registry).
package p8;

public final class d_2 {
    public final c_2 module;

    public d_2(c_2 module) {
        this.module = module;
    }
}
