/*
 * Keeps one shared Android Canvas in a field and returns a Compose canvas's native Android Canvas.
 */
package canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

object CanvasUtils {
    @JvmField
    val canvas = Canvas()

    @JvmStatic
    fun toCanvas(c: ComposeCanvas): Canvas {
        return c.nativeCanvas
    }
}
