/*
 * Declares a source that exposes one loader, and that loader's suspending operations: loading
 * data, taking an input event for a Uri and opening a Uri.
 */
package intent

import android.net.Uri
import android.view.InputEvent

/**
 * Something whose data, input events and Uris are handled by its loader.
 */
interface DataSource {
    val loader: DataLoader
}

/**
 * Loads a source's data and takes its input events and Uris; each call may suspend.
 */
interface DataLoader {
    suspend fun load(): Any?

    suspend fun handleEvent(identifier: Uri, event: InputEvent)

    suspend fun openUri(identifier: Uri)
}
