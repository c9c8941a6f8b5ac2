/*
 * Forwards each emitted value according to kind and reads its three stored references as that
 * kind's inputs. For kind 0 these are the request Params, the DisplayRepository and a string
 * callback, and each display list becomes a JSON string passed to that callback.
 */
package app.diagnostics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ForwardingCollector : FlowCollector<Any?> {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Function<*>

    /**
     * The references are untyped, so a kind that does not match its arguments fails with
     * ClassCastException only when emit runs.
     */
    constructor(first: Any?, second: Any?, third: Function<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val params = first as Params
                var result = value as List<*>
                if (params.externalOnly) {
                    val repo = second as DisplayRepository
                    // With externalOnly, the filtered list comes from a fresh read of the
                    // repository rather than from the emitted value.
                    val rawCollected = repo.collectDisplays()
                    val filtered = ArrayList<CachedDisplay>()
                    val it = rawCollected.iterator()
                    while (it.hasNext()) {
                        val item: CachedDisplay = it.next()
                        if (item.displayId != 0) {
                            filtered.add(item)
                        }
                    }
                    result = filtered
                }
                val callback = third as (String) -> Unit
                val serializer = ListSerializer(CachedDisplay.Companion.serializer() as KSerializer<CachedDisplay>)
                callback(Json.Default.encodeToString(serializer, result as List<CachedDisplay>))
            }
        }
    }
}
