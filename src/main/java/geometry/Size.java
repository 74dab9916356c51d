/*
 * Immutable pixel size with value equality, so equal dimensions collapse into one entry of a hash
 * set such as the camera feature sets.
 */
package geometry;

/** A width and height in pixels. */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
