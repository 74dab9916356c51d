package u2;

/**
 * Builds window insets on SDK 30 and above.
 */
public class h1_2 extends g1_2 {
}
