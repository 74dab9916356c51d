/*
 * Immutable width-to-height ratio, built only through the reducing factory and compared by value.
 */
package geometry;

/** The ratio of a width to a height, reduced to lowest terms (1920x1080 gives 16:9). */
public final class AspectRatio {
    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = x;
        int b = y;
        // Euclid's algorithm leaves the greatest common divisor in a: for 1920 and 1080 the
        // remainders run 840, 240, 120, 0, giving 120.
        while (b != 0) {
            int r = a % b;
            a = b;
            b = r;
        }
        // The divisor is zero only when both sides are zero; the pair is then kept as given so
        // nothing is divided by zero.
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AspectRatio && ((AspectRatio) o).x == x && ((AspectRatio) o).y == y;
    }

    @Override
    public int hashCode() {
        return x * 31 + y;
    }
}
