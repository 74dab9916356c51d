package insets;

/**
 * Builds window insets on SDK 29.
 */
public class WindowInsetsBuilderApi29 extends WindowInsetsBuilder {
}
