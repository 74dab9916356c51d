/*
 * Checks the paints and colours a new ShadowPainter sets up. The border is translucent black, and
 * a fainter middle shadow colour fades to a fully transparent outer one. The rect paint is
 * transparent, and the corner and edge paints are filled and dithered.
 */
package shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowPainterTest {
    @Test
    public void paintsCarryTheShadowColoursAndTheFilledCornerStyle() {
        ShadowPainter painter = new ShadowPainter();
        // Alpha 0x44 over black; the middle colour has the lower alpha 0x14.
        assertEquals(0x44000000, painter.borderPaint.getColor());
        assertEquals(0x14000000, painter.shadowColorMiddle);
        assertEquals(0, painter.shadowColorOuter);
        assertEquals(0, painter.rectPaint.getColor());
        for (Paint paint : new Paint[]{painter.cornerPaint, painter.edgePaint}) {
            assertEquals(Paint.Style.FILL, paint.getStyle());
            assertTrue((paint.getFlags() & Paint.DITHER_FLAG) != 0);
        }
    }
}
