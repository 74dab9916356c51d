/*
 * Base of a level-specific chain of inset builders, each holding one androidx WindowInsetsCompat
 * builder created with it.
 */
package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Builds window insets below SDK 29, on androidx.core's builder (which picks its own way by
 * level).
 */
public class WindowInsetsBuilder {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();
}
