/*
 * Asks the receiver's loader to open a Uri, suspending until that call returns.
 */
package intent

import android.net.Uri

suspend fun DataSource.openUri(identifier: Uri) {
    loader.openUri(identifier)
}
