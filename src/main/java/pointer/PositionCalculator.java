/*
 * Converts a screen position, held in a long, into view-local coordinates.
 */
package pointer;

/**
 * Turns a position on screen into one in the view.
 */
public interface PositionCalculator {
    long screenToLocal(long screenPosition);
}
