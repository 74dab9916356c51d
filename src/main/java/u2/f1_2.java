package u2;

import androidx.core.view.WindowInsetsCompat;

/**
 * Builds window insets below SDK 29, on androidx.core's builder.
 */
public class f1_2 extends WindowInsetsCompat.Builder {
}
