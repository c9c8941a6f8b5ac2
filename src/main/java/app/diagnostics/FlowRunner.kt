/*
 * Wraps an upstream flow and picks how it is collected by kind. It can collect through a
 * ChannelForwarder built with a mapper, or run a start action through a channel collector first.
 * Otherwise it collects through a ForwardingCollector that shares a per-collection flag with a
 * predicate.
 */
package app.diagnostics

import app.coroutines.SuspendPredicate
import app.flowcore.ChannelCollector
import app.forwarding.ChannelForwarder
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class FlowRunner(private val upstream: Flow<Any?>, private val second: Any, private val kind: Int) : Flow<Any?> {

    /**
     * This constructor always selects kind 1.
     */
    constructor(action: CollectCoroutine, upstream: Flow<Any?>) : this(upstream, action, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val reqMapper = second as SuspendTaskLambda
                val inner = ChannelForwarder(1, collector, reqMapper)
                upstream.collect(inner)
            }
            1 -> {
                // runs the start action before passing on the upstream values
                val emitChan = ChannelCollector(collector, currentCoroutineContext())
                val span = second as CollectCoroutine
                try {
                    span.invoke(emitChan)
                } finally {
                    // Closing in finally releases the channel even when the action throws, and
                    // upstream collection starts only after the action returns. With
                    // CollectCoroutine, downstream receives Unit first and then the upstream
                    // values.
                    emitChan.close()
                }
                upstream.collect(collector)
            }
            else -> {
                // values are skipped while the predicate holds
                val flag = Ref.BooleanRef()
                val stopFn = second as SuspendPredicate
                upstream.collect(ForwardingCollector(flag, collector, stopFn, 1))
            }
        }
    }
}
