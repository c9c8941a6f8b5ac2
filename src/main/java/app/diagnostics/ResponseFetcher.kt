package app.diagnostics

import app.proxy.TaggedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResponseFetcher(private val holder: TaggedHolder, private val kind: Int) {
    /**
     * For kind 0 the IO result is dropped and an empty string returned; otherwise the IO result is
     * returned as is.
     */
    suspend fun fetch(s: String): Any? {
        if (kind == 0) {
            withContext(Dispatchers.IO, PrefsLambda(s, holder, null, 0))
            return ""
        }
        return withContext(Dispatchers.IO, PrefsLambda(s, holder, null, 1))
    }
}
