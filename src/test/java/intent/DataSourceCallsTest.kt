/*
 * Checks that a DataSource passes handleEvent and openUri through to its loader with their
 * arguments, in call order. It also checks that loadData returns what the loader's load produces.
 * The fake loader calls yield before each action, so every call suspends once under runBlocking.
 */
package intent

import android.app.Application
import android.net.Uri
import android.view.InputEvent
import android.view.MotionEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataSourceCallsTest {
    private val calls = mutableListOf<Any>()
    private val source = object : DataSource {
        override val loader = object : DataLoader {
            override suspend fun load(): Any? = yield().let { calls.size }
            override suspend fun handleEvent(identifier: Uri, event: InputEvent) = yield().let { calls.add(identifier); calls.add(event); Unit }
            override suspend fun openUri(identifier: Uri) = yield().let { calls.add(identifier); Unit }
        }
    }

    @Test
    fun callsReachTheLoaderWithTheirArguments() = runBlocking {
        val uri = Uri.parse("content://flashlight/morse")
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        source.handleEvent(uri, event)
        source.openUri(uri)
        assertEquals(listOf(uri, event, uri), calls)
        // load returns the number of recorded arguments: uri and event, then uri, which gives 3.
        assertEquals(3, source.loadData())
    }
}
