/*
 * Enumerates three horizontal alignment values: left, center and right.
 */
package app.layout;

public enum Alignment {
    ALIGN_LEFT,
    ALIGN_CENTER,
    ALIGN_RIGHT
}
