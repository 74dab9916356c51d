package app.worker;

/**
 * Told by WorkTimer when the work it was started for runs out of time.
 */
public interface TimeoutListener {
}
