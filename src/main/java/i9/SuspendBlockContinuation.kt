/*
 * Runs a two-step resume sequence: the first resume invokes block with receiver and this
 * continuation, the second returns the result it gets, and any later resume throws.
 */
package i9

import j9.g_2
import kotlin.coroutines.Continuation

class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: Function2<Any?, Continuation<Any?>, Any?>
) : g_2(completion) {
    /**
     * 0 before block starts, 1 while awaiting block's result, 2 once done.
     */
    var label = 0

    override fun v(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                d9.a_2.f(result)
                return block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                d9.a_2.f(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
