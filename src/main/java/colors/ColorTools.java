/*
 * Static colour helper; withAlpha keeps the colour's RGB and replaces only its alpha.
 */
package colors;

import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers over androidx.core's ColorUtils.
 */
public final class ColorTools {
    private ColorTools() {
    }

    // The colour with its alpha (0 to 255) replaced.
    public static int withAlpha(int color, int alpha) {
        // ColorUtils throws for an alpha outside 0 to 255.
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
