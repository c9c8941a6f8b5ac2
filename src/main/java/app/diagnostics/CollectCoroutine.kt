/*
 * Emits a single Unit to a collector, or waits one frame at a time until a scope stops being
 * active.
 */
package app.diagnostics

import app.clock.FrameClocks
import app.frame.FrameTick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class CollectCoroutine(private val kind: Int) {

    suspend operator fun invoke(arg: FlowCollector<Any?>) {
        arg.emit(Unit)
    }

    suspend fun invokeScope(scope: CoroutineScope) {
        var active = scope.isActive
        while (active) {
            // The clock is looked up again on each pass from the current coroutine context.
            FrameClocks.clockFor(currentCoroutineContext()).withFrame(FrameTick(4))
            active = scope.isActive
        }
    }
}
