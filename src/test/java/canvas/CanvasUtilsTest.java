/*
 * Checks that CanvasUtils.toCanvas returns the exact platform canvas that a Compose canvas wraps,
 * and that any other Compose Canvas implementation is rejected with a ClassCastException.
 */
package canvas;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanvasUtilsTest {
    @Test
    public void givesThePlatformCanvasBehindAComposeCanvasOnly() {
        // A 4×4 ARGB_8888 bitmap is enough to back the canvas, since the test compares identity
        // and never pixels.
        android.graphics.Canvas platform = new android.graphics.Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertSame(platform, CanvasUtils.toCanvas(AndroidCanvas_androidKt.Canvas(platform)));
        // A dynamic proxy gives a Compose Canvas that does not wrap a platform canvas, with every
        // method returning null.
        Canvas other = (Canvas) Proxy.newProxyInstance(Canvas.class.getClassLoader(), new Class<?>[]{Canvas.class}, (proxy, method, args) -> null);
        assertThrows(ClassCastException.class, () -> CanvasUtils.toCanvas(other));
    }
}
