package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorTools;

/** Holds the paints, path, colors and gradient stops used for drawing shadows. */
public final class ShadowPainter {
    public final Path glowPath = new Path();

    public static final int[] shadowColors = new int[3];
    /**
     * The three stops pair by index with the three entries of shadowColors.
     */
    public static final float[] shadowStops = {0, .5f, 1};
    public final Paint rectPaint = new Paint();

    public final Paint borderPaint = new Paint();
    /** The colors used for drawing shadows: black with alpha 68, 20 and 0. */
    public int shadowOutlineColor = ColorTools.withAlpha(-16777216, 68), shadowColorMiddle = ColorTools.withAlpha(-16777216, 20), shadowColorOuter = ColorTools.withAlpha(-16777216, 0);

    public static final int[] cornerColors = new int[4];
    /**
     * Four stops pair with the four cornerColors entries. The first two both sit at 0, so the
     * first colour covers the center point only.
     */
    public static final float[] cornerStops = {0, 0, .5f, 1};
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public ShadowPainter() {
        borderPaint.setColor(shadowOutlineColor);
        rectPaint.setColor(0); // Fully transparent

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // edgePaint is copied after the dither flag and FILL style are set, so it shares both;
        // moving the copy earlier would lose them.
        edgePaint = new Paint(cornerPaint);
    }
}
