package listeners;

/** Something that holds an activity. */
public interface ActivityProvider {
}
