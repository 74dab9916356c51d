// Stand-in for an ads SDK result (not served by any registry): its value.
package p8;

public final class k_2 {
    public final Object value;

    public k_2(Object value) {
        this.value = value;
    }
}
