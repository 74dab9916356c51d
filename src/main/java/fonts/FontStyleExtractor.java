/*
 * Declares how a weight and an italic flag are read from a font passed as a plain object.
 */
package fonts;

/**
 * Reads a font's weight and italic flag.
 */
public interface FontStyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
