package insets;

/**
 * Builds window insets on SDK 30 and above.
 */
public class WindowInsetsBuilderApi30 extends WindowInsetsBuilderApi29 {
}
