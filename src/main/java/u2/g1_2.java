package u2;

/**
 * Builds window insets on SDK 29.
 */
public class g1_2 extends f1_2 {
}
