package r2;

/**
 * A font found by a font provider: its weight (c) and whether it is italic (d).
 */
public final class j_2 {
    public final int c;
    public final boolean d;

    public j_2(int weight, boolean italic) {
        this.c = weight;
        this.d = italic;
    }
}
