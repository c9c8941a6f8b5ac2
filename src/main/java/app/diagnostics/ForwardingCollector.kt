package app.diagnostics

import androidx.lifecycle.LifecycleCollector
import app.flowcore.ContextEmitter
import app.threading.ThreadContexts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ForwardingCollector : FlowCollector<Any?> {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Function<*>

    constructor(first: Any?, second: Any?, third: Function<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 2 emits into downstream under the given context; the element count is worked out once
     * here and not again per value.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 2
        first = context
        second = ThreadContexts.countElements(context)
        val collected = LifecycleCollector(downstream, null, 11)
        third = collected
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val awaitFn = first as DisplayFilter
                var result = value as List<*>
                // When the filter is enabled the incoming list is ignored and replaced by a fresh
                // read of the displays, leaving out display id 0.
                if (awaitFn.enabled) {
                    val repo = second as DisplayRepository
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
                val serializer = ListSerializer(CachedDisplay.serializer())
                // The cast holds only if the incoming list already contains CachedDisplay items
                // when the filter is disabled.
                callback(Json.Default.encodeToString(serializer, result as List<CachedDisplay>))
            }
            // Values are dropped while the predicate returns true. The first value it rejects sets
            // the flag, and from then on every value passes without the predicate being called
            // again.
            1 -> {
                val emitted = first as Ref.BooleanRef
                val delegate = second as FlowCollector<Any?>
                // The flag is shared through the Ref, so the switch lasts for the whole
                // collection.
                if (emitted.element) {
                    delegate.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    return
                }
                emitted.element = true
                delegate.emit(value)
            }
            else -> {
                val ctx = first as CoroutineContext
                val collectorRef = third as LifecycleCollector
                ContextEmitter.emitUndispatched(ctx, value, second, collectorRef)
            }
        }
    }
}
