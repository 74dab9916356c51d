/*
 * Suspends on the receiver's loader and returns whatever its load returns, unchanged.
 */
package intent

suspend fun DataSource.loadData(): Any? {
    return loader.load()
}
