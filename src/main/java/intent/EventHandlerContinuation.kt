/*
 * Hands a Uri and input event to the receiver's loader, suspending until that call returns.
 */
package intent

import android.net.Uri
import android.view.InputEvent

suspend fun DataSource.handleEvent(
    identifier: Uri,
    event: InputEvent
) {
    loader.handleEvent(identifier, event)
}
