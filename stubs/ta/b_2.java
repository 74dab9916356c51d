// Stand-in for a Firebase component (not served by Maven Central): its name and factory (f).
package ta;

public final class b_2 {
    public final String name;
    public final e_2 f;

    public b_2(String name, e_2 factory) {
        this.name = name;
        this.f = factory;
    }
}
