/*
 * Holds the state for turning buffered scroll ranges into a settling animation followed by a
 * fling. A second constructor reuses the same fields to hold an executor, a ProfileCallback, a
 * file and a platform-dependent profile format. In the scroll form, ranges queue in an unbounded
 * channel. performFling merges what is queued, feeds each range to a two-axis velocity tracker,
 * and animates while waiting for more ranges. It then launches a fling on the node's host scope
 * with the tracked or estimated velocity. Fields are typed loosely, and each method casts them to
 * what its constructor stored.
 */
package app.fling

import android.content.res.AssetManager
import android.os.Build
import app.anim.FlingBuffer
import app.anim.ScrollConfig
import app.diagnostics.ConsoleLogLambda
import app.scroll.FlingRange
import app.scroll.FlingState
import app.scroll.ScrollConverter
import app.scroll.ScrollNode
import app.scroll.isSettled
import app.tracking.FlingVelocityTracker
import app.units.ScrollListener
import app.units.packFloats
import app.velocity.AxisVelocityTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ScrollFling {
    /**
     * Only settleAnimation sets this, and only while its block runs.
     */
    var isSettling: Boolean = false

    /**
     * This holds a ScrollConverter in the scroll form and an Executor in the profile form.
     */
    val converter: Any
    val config: Any
    var name: Any? = null
    /**
     * This holds a Channel of FlingRange in the scroll form and a File in the profile form.
     * performFling and combineRanges need the scroll form.
     */
    val pendingRanges: Any
    /**
     * This holds the ConsoleLogLambda in the scroll form, and the chosen ProfileFormats value or
     * null in the profile form.
     */
    val scope: Serializable?
    var listener: Any? = null
    var velocityTracker: Any? = null

    constructor(
        converter: ScrollConverter,
        config: ScrollConfig,
        scope: ConsoleLogLambda,
        listener: ScrollListener
    ) {
        this.converter = converter
        this.config = config
        this.scope = scope
        this.listener = listener
        // With UNLIMITED capacity, sends never suspend, and ranges pile up until performFling
        // drains them.
        pendingRanges = Channel<FlingRange>(Channel.UNLIMITED)
        velocityTracker = FlingVelocityTracker(19)
    }

    /**
     * In the profile form, converter, config and pendingRanges hold the executor, callback and
     * file respectively.
     */
    constructor(manager: AssetManager, executor: Executor, callback: ProfileCallback, name: String, file: File) {
        isSettling = false
        converter = executor
        config = callback
        this.name = name
        pendingRanges = file
        val sdk = Build.VERSION.SDK_INT
        // Pick the profile format for the running platform release; older releases get none
        scope = if (sdk >= 31) {
            ProfileFormats.API_31
        } else {
            when (sdk) {
                28, 29, 30 -> ProfileFormats.API_28
                else -> null
            }
        }
    }

    fun trackVelocity(range: FlingRange) {
        // Requires the scroll form, and both axes receive the same timestamp.
        val tracker = velocityTracker as FlingVelocityTracker
        val time = range.time
        val position = range.position
        // The packed position holds x in the upper and y in the lower 32 bits
        (tracker.xAxis as AxisVelocityTracker).add(time, Float.fromBits((position shr 32).toInt()))
        (tracker.yAxis as AxisVelocityTracker).add(time, Float.fromBits((position and 0xffffffffL).toInt()))
    }

    /**
     * Converts the value to the internal unit, dispatches it as a scroll to the state's target,
     * and converts the dispatch's return value back.
     */
    fun convertFloat(state: FlingState, value: Float): Float {
        val scrollConverter = converter as ScrollConverter
        val internal = scrollConverter.toInternal(value)
        val target = state.converter
        return scrollConverter.fromInternal(target.dispatchScroll(target.scrollTarget, internal, 1))
    }

    /**
     * A missing asset yields null instead of an exception, and the callback is told only when the
     * message mentions compression. Other IOExceptions propagate.
     */
    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, path: String): FileInputStream? {
        try {
            return manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            // Assets stored compressed cannot be opened as a file descriptor
            if (message != null && message.contains("compressed")) {
                (config as ProfileCallback).onCompressedAsset()
            }
            return null
        }
    }

    /**
     * The callback is handed to the executor, which decides the thread it runs on.
     */
    fun postResult(code: Int, data: Serializable?) {
        (converter as Executor).execute { (config as ProfileCallback).onResult(code, data) }
    }

    suspend fun settleAnimation(converter: ScrollConverter, block: suspend () -> Unit) {
        // The reset is in a finally block, so a throwing runScroll or a cancelled coroutine also
        // clears isSettling.
        isSettling = true
        try {
            // coroutineScope makes this wait until runScroll and any children it starts have
            // completed.
            coroutineScope { converter.runScroll(block) }
        } finally {
            isSettling = false
        }
    }

    companion object {
        /**
         * Merges the given range with everything queued, animates toward the merged position, and
         * keeps absorbing ranges that arrive within the converter's idle timeout. It then flings
         * with the tracked velocity.
         */
        @JvmStatic
        suspend fun performFling(
            fling: ScrollFling,
            converter: ScrollConverter,
            current: FlingRange,
            max: Float,
            pickPos: Float
        ) {
            var combined = current
            fling.trackVelocity(current)

            // Combine any buffered ranges
            val buffered = combineRanges(fling.pendingRanges as Channel<FlingRange>)
            if (buffered != null) {
                fling.trackVelocity(buffered)
                combined = combined.combine(buffered)
            }

            var position = converter.fromInternal(combined.position)
            // An already settled position returns early, and no fling is launched.
            if (isSettled(position)) return

            var buffer = FlingBuffer(30, 0f)

            // Waits up to the given time for another range; true while distance is left
            suspend fun awaitNextRange(timeoutMillis: Long): Boolean {
                // A negative timeout disables waiting, so the animation loop runs only once.
                if (timeoutMillis < 0L) return false
                val next = withTimeoutOrNull(timeoutMillis) {
                    (fling.pendingRanges as Channel<FlingRange>).receive()
                } ?: return false
                // The new range replaces position and time but keeps the merged range's validity.
                // The buffer is restarted for the next animation pass.
                combined = FlingRange(next.position, next.time, combined.valid)
                position = converter.fromInternal(next.position)
                buffer = FlingBuffer(30, 0f)
                fling.trackVelocity(next)
                return !isSettled(position)
            }

            fling.settleAnimation(converter) {
                do {
                    position = converter.animateBy(position, buffer, max, pickPos)
                } while (awaitNextRange(converter.idleTimeoutMillis))
            }

            // Calculate initial velocity from tracker
            val tracker = fling.velocityTracker as FlingVelocityTracker
            // The x and y velocities are packed into one Long, and a result of 0 means both axes
            // reported no motion.
            var velocity = packFloats(
                (tracker.xAxis as AxisVelocityTracker).calculate(Float.MAX_VALUE),
                (tracker.yAxis as AxisVelocityTracker).calculate(Float.MAX_VALUE)
            )
            if (velocity == 0L) {
                // Fallback to simple velocity estimation from the remaining distance
                val v = min(abs(position) / 100, pickPos)
                val dir = Math.signum(position)
                val y = dir * v * 1000
                velocity = if (y == 0.0f) 0L else packFloats(0.0f, y)
            }

            // The fling is launched on the node's host scope, so performFling returns without
            // waiting for it.
            val node = (fling.scope as ConsoleLogLambda).node as ScrollNode
            node.host.coroutineScope().launch { node.onFling(velocity) }
        }

        // Drains what is queued in the channel and merges it into one range
        @JvmStatic
        fun combineRanges(pendingRanges: Channel<FlingRange>): FlingRange? {
            // tryReceive never suspends, so draining stops at the first empty poll, and ranges
            // sent afterwards are left for awaitNextRange.
            val nextQueued = { pendingRanges.tryReceive().getOrNull() }
            var current: FlingRange? = null
            val ranges = iterator {
                while (true) {
                    yield(nextQueued() ?: break)
                }
            }
            // Ranges fold in arrival order: with a, b and c queued, the result is
            // a.combine(b).combine(c). An empty channel returns null.
            while (ranges.hasNext()) {
                var range = ranges.next()
                if (current != null) {
                    range = current.combine(range)
                }
                current = range
            }
            return current
        }
    }
}
