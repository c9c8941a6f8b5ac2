// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel is served only as an AAR): keeps
// closeables by key and closes them when its owner is gone for good.
package androidx.lifecycle

abstract class ViewModel {
    private val closeables = HashMap<String, AutoCloseable>()

    fun addCloseable(key: String, closeable: AutoCloseable) {
        // A replaced closeable stays open, unlike the library.
        synchronized(closeables) { closeables[key] = closeable }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? = synchronized(closeables) { closeables[key] as T? }

    internal fun clear() {
        synchronized(closeables) {
            closeables.values.forEach { it.close() }
            closeables.clear()
        }
    }
}
