// Stand-in for a Remote Config cache (not served): holds the last container put in it, if any.
package ob;

public final class c_2 {
    private d_2 container;

    public synchronized d_2 c() {
        return container;
    }

    public synchronized void put(d_2 value) {
        container = value;
    }
}
