package app.diagnostics

import app.extras.ExtraBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

@Suppress("UNCHECKED_CAST")
class ResponseFetcher(private val holder: ExtraBridge, private val kind: Int) {
    /**
     * For kind 0 the IO result is dropped and an empty string returned; otherwise the IO result is
     * returned as is.
     */
    suspend fun fetch(params: String): Any? {
        // params is the whole JSON request, not the preference key; the preference key comes from
        // the decoded ReqSet.
        val req = Json.Default.decodeFromString(ReqSet.Companion.serializer() as KSerializer<ReqSet>, params)
        if (kind == 0) {
            withContext(Dispatchers.IO) {
                // A null value is stored as a null string; apply() writes asynchronously.
                holder.prefs.edit().putString(req.key, req.value).apply()
            }
            return ""
        }
        return withContext(Dispatchers.IO) {
            // A missing entry yields the text "null", so callers cannot tell it from a stored
            // value "null".
            holder.prefs.getString(req.key, "null") ?: "null"
        }
    }
}
