package pointer;

/**
 * Turns a position on screen into one in the view (E).
 */
public interface PositionCalculator {
    long E(long screenPosition);
}
