// Stand-in for androidx.lifecycle's CloseableCoroutineScope (the scope behind viewModelScope):
// a coroutine scope that is cancelled when its view model closes it.
package androidx.lifecycle.viewmodel.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
