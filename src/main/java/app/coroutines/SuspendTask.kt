/*
 * Bundles eighteen coroutine bodies into one SuspendLambda, and caseIndex picks the body that
 * invokeSuspend runs: cases 0 to 16 each have their own branch, and every other index takes the
 * final else branch, which create produces as 17. A caller goes through invoke. It asks create for
 * a fresh copy that keeps the captured firstArg and secondArg and, for the cases that take one,
 * puts the invoke argument into receiver. It then runs that copy's first step with a successful
 * Unit result. Each body keeps its resume point in label, and entering with a label the body never
 * sets throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.diagnostics.DiagnosticDefinition
import app.diagnostics.DiagnosticParams
import app.diagnostics.DiagnosticSource
import app.diagnostics.EventDispatchTask
import app.diagnostics.FlowRunner
import app.flow.Source
import diag.hardware.HardwareEventMonitor
import diag.hardware.HardwareEventType
import i0.c2_2
import i0.d1_2
import i0.m1_2
import i0.t1
import i0.y1_2
import io.ktor.utils.io.t_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import q1.e1_2
import r1.f1_2

/**
 * Several coroutine bodies in one class: [caseIndex] selects the body and [label] records where it resumes.
 */
class SuspendTask(
    @JvmField var receiver: Any?,
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Is 0 on first entry and is set to 1 or 2 just before each suspending call, so a later resume
     * skips to the code after that call; the label value is that body's own step number, not
     * shared between cases.
     */
    @JvmField
    var label = 0

    /**
     * Builds a case 5 task with the source in firstArg and the definition in secondArg; receiver
     * stays null until create fills it with the collector.
     */
    constructor(source: DiagnosticSource, completion: Continuation<Any?>?, definition: DiagnosticDefinition) :
        this(null, source, definition, completion, 5)

    /**
     * Leaves receiver null, which create then sets from the invoke argument for the cases that
     * take one (0, 2, 3, 7, 8, 12, 14, 15).
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, firstArg, secondArg, completion, caseIndex)

    /**
     * Builds a case 9 task with only the channel, in secondArg; firstArg starts null and later
     * holds the iterator across suspensions.
     */
    constructor(channel: oc.e_2<Any?>, completion: Continuation<Any?>?) :
        this(null, null, channel, completion, 9)

    /**
     * The returned value is either COROUTINE_SUSPENDED or the body's own result, because the new
     * copy is run directly instead of this instance; this instance's fields and label are left
     * untouched, so it can be invoked again.
     */
    override fun invoke(arg: Any?, completion: Any?): Any? =
        (create(arg, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * Every branch has the same shape: on label 0 it checks the incoming result, reads its inputs,
     * sets label and calls; if the call returns COROUTINE_SUSPENDED that value is returned,
     * otherwise the code after the call runs at once, just as it would after a later resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val callContext = secondArg as k8.a_2
                // On resume the result is not checked here but inside the try below, so a failure
                // of the suspended call still reaches the catch blocks; on first entry it is
                // checked outside them.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                }
                try {
                    if (label != 0) {
                        result.throwOnFailure()
                    } else {
                        val source = firstArg as t_2
                        val channel = (receiver as io.ktor.utils.io.q0_2).f
                        // The channel has already been read into a local, and nothing after the
                        // resume needs the receiver, so it is dropped before suspending.
                        receiver = null
                        label = 1
                        // Long.MAX_VALUE is passed as the limit argument, so the call is not
                        // capped by a smaller count from this code.
                        if (io.ktor.utils.io.g0_2.c(source, channel, Long.MAX_VALUE, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: CancellationException) {
                    // A cancellation is reported to the call context unchanged and then rethrown
                    // as is.
                    mc.a0_2.g(callContext, e)
                    throw e
                } catch (cause: Throwable) {
                    // Any other failure is reported as a wrapper with the message "Receive
                    // failed", but the original cause, not the wrapper, is rethrown.
                    val wrapped = mc.a0_2.a("Receive failed", cause)
                    mc.a0_2.g(callContext, wrapped)
                    throw cause
                }
                return Unit
            }
            1 -> {
                val request = firstArg as j8.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The receiver must hold a boxed Long; create carries it over from this
                    // instance rather than taking it from invoke's argument.
                    val timeoutMillis = receiver as Long
                    label = 1
                    if (mc.a0_2.i(timeoutMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Only runs once the suspending call with timeoutMillis has completed without
                // failure.
                val url = request.a
                val urlString = url.c()
                val timeoutKey = e8.t0_2.a
                // If the capability map is missing or has no entry under timeoutKey, settings and
                // timeout are both null, and null is passed on as the timeout.
                val capabilities = request.f.d(b8.i_2.a) as Map<*, *>?
                val settings = (if (capabilities != null) capabilities[timeoutKey] else null) as e8.u0_2?
                val timeout = settings?.a
                val cause: Throwable = e8.o0_2(urlString, timeout, null)
                val logger = e8.w0_2.a
                // The message is only logged when logger.h() returns true.
                if (logger.h()) {
                    logger.d("Request timeout: $url")
                }
                val job = secondArg as mc.a1_2
                // The built exception must carry a non-null message, or this throws
                // NullPointerException before the job is told anything.
                val message = cause.message!!
                job.f(mc.a0_2.a(message, cause))
                return Unit
            }
            2 -> {
                // Starts as COROUTINE_SUSPENDED and the value of runner.i is not checked, so a
                // first entry always returns COROUTINE_SUSPENDED; Unit is returned only when
                // resumed with label 1.
                var outcome: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = Unit
                } else {
                    result.throwOnFailure()
                    val scope = receiver as mc.y_2
                    val runner = firstArg as c2_2
                    val target = secondArg as i0.a1_2
                    label = 1
                    runner.i(scope, target, this)
                }
                return outcome
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as mc.y_2
                    val producer = firstArg as Function2<Any?, Any?, Any?>
                    val state = secondArg as d1_2<Any?>
                    // The producer scope is built from the shared state and the scope's context,
                    // and is passed as the producer's receiver argument.
                    val context = scope.b()
                    val producerScope = t1(state, context)
                    label = 1
                    if (producer.invoke(producerScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val definition = receiver as DiagnosticDefinition
                    val flow = definition.flow
                    val params = firstArg as DiagnosticParams
                    // The runner carries the params, the definition, the value captured in
                    // secondArg and 0, and the definition's own flow is what drives it.
                    val runner = FlowRunner(params, definition, secondArg, 0)
                    label = 1
                    if (flow.b(runner, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val collector = receiver as pc.g_2<Any?>
                    val source = firstArg as DiagnosticSource
                    val definition = secondArg as DiagnosticDefinition
                    // The collector is wrapped together with the definition, so values collected
                    // from source reach the collector through this forwarder.
                    val forwarder = Source(3, collector, definition)
                    label = 1
                    if (source.collect(forwarder, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            6 -> {
                val producerScope = secondArg as t1<Any?>
                val flow = firstArg as pc.f_2<Any?>
                val context = receiver as CoroutineContext
                // Labels 1 and 2 mark the two paths below; after either suspension the body only
                // checks the result and finishes with Unit.
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // With an empty context the flow is collected directly in this coroutine; any
                    // other context is handed, with a block wrapping the collection, to mc.a0_2.F.
                    if (context == EmptyCoroutineContext) {
                        val collector = k4.a_2(producerScope, 0)
                        label = 1
                        if (flow.b(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        val block = androidx.lifecycle.i0_2(flow, producerScope, null, 8)
                        label = 2
                        if (mc.a0_2.F(context, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }
            7 -> {
                // Re-read from receiver on every entry, which is why receiver is set again before
                // the first suspension and cleared before the second.
                val writerScope = receiver as io.ktor.utils.io.q0_2?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 means both steps are done, so only the result of the second call
                        // is checked.
                        result.throwOnFailure()
                        return Unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val pool = firstArg as wc.a_2
                    val source = secondArg as io.ktor.utils.io.n0_2
                    val channel = writerScope!!.f
                    receiver = writerScope
                    label = 1
                    // The source, pool and channel go into one object whose d(true, ...) call is
                    // the first step; 8193L is passed as given.
                    if (io.ktor.utils.io.q_2(source, pool, channel, 8193L).d(true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs on the direct path or after a resume with label 1, so writerScope must be
                // non-null on both paths.
                val output = writerScope!!.f
                // Nothing after the second call uses the scope, so the reference is dropped before
                // suspending.
                receiver = null
                label = 2
                if ((output as io.ktor.utils.io.m_2).h(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            8 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as mc.y_2
                    val collector = firstArg as pc.g_2<Any?>
                    val channelFlow = secondArg as qc.e_2<Any?>
                    val context = channelFlow.f
                    val capacity = channelFlow.g
                    // Only a capacity of -3 is replaced, by -2; for example a capacity of 64 stays
                    // 64, while -3 becomes -2 before the channel is built.
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = channelFlow.h
                    val start = mc.z_2.ATOMIC
                    val block = androidx.lifecycle.i0_2(channelFlow, null, 9)
                    val channel = l9.b_2.b(produceCapacity, 4, overflow)
                    // The producer runs in a context derived from the outer scope plus the channel
                    // flow's own context f.
                    val producerContext = mc.a0_2.w(scope, context)
                    val producer = oc.q_2(producerContext, channel, true, true)
                    // Started with ATOMIC as the start mode, before the collector is attached to
                    // it below.
                    producer.n0(start, producer, block)
                    label = 1
                    // The outcome stays Unit unless this call suspends, in which case
                    // COROUTINE_SUSPENDED is returned and label 1 finishes on resume.
                    if (pc.c0_2.f(collector, producer, true, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            9 -> {
                var value: Any?
                val channel: oc.t_2<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the channel comes back from receiver, where it was stored before
                    // suspending; the result is checked later, inside the try.
                    channel = receiver as oc.t_2<Any?>
                } else {
                    // A failure at first entry is thrown here, outside the try, so it does not
                    // cancel the channel.
                    result.throwOnFailure()
                    channel = secondArg as oc.e_2<Any?>
                }
                try {
                    val iterator: oc.b_2
                    if (label != 0) {
                        iterator = firstArg as oc.b_2
                        // Reading the resumed result inside the try means a failed step also goes
                        // through the catch and cancels the channel.
                        value = result.getOrThrow()
                    } else {
                        iterator = oc.b_2(channel as oc.e_2<Any?>)
                        receiver = channel
                        firstArg = iterator
                        label = 1
                        value = iterator.a(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Each true from the iterator means one more element is ready; false ends the
                    // loop.
                    while (value as Boolean) {
                        // The element is taken and discarded; only its arrival matters here.
                        iterator.c()
                        f1_2.b.set(false)
                        // The check is made while holding the lock on s0.m_2.c, and s0.m_2.a() is
                        // called only after the lock is released.
                        val hasPendingChanges = synchronized(s0.m_2.c) {
                            val applied = s0.m_2.j.h
                            applied != null && applied.h()
                        }
                        if (hasPendingChanges) {
                            s0.m_2.a()
                        }
                        // The channel and iterator are stored again before every suspension,
                        // because locals do not survive a resume.
                        receiver = channel
                        firstArg = iterator
                        label = 1
                        value = iterator.a(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // A failing consumer cancels the channel with the failure as cause
                    channel.f(e as? CancellationException ?: mc.a0_2.a("Channel was consumed, consumer had failed", e))
                    // The original failure is rethrown after the channel has been cancelled with
                    // it or with the wrapper.
                    throw e
                }
                // Normal end of the loop also closes out the channel, with a null cause.
                channel.f(null)
                return Unit
            }
            10 -> {
                val interaction = firstArg as u.k_2
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        (secondArg as s.f_2).C = interaction
                        return Unit
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The first step suspends with the value s.g_2.a before the interaction is
                    // passed on.
                    val delayMillis = s.g_2.a
                    label = 1
                    if (mc.a0_2.i(delayMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val interactions = receiver as u.i_2
                label = 2
                // Only after this second call completes is C set to the interaction, so a failed
                // call leaves C unchanged.
                if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                (secondArg as s.f_2).C = interaction
                return Unit
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val interactions = receiver as u.i_2
                    val interaction = firstArg as u.h
                    label = 1
                    if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val handle = secondArg as mc.l0_2?
                handle?.a()
                return Unit
            }
            12 -> {
                // The state is taken from the holder's f field, which case 13 sets up by passing
                // the holder in firstArg.
                val state = (firstArg as jd.v_2<*, *, *>).f as m1_2<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure of the resumed block also resets the state to false before it
                    // propagates.
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        state.setValue(false)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    val scope = receiver as t.h0_2
                    // Set to true before the block runs and back to false after it finishes or
                    // fails; while the block is suspended it stays true.
                    state.setValue(true)
                    try {
                        // The block is another SuspendTask, run with the scope as its argument, so
                        // its own case body decides what runs here.
                        val block = secondArg as SuspendTask
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        state.setValue(false)
                        throw e
                    }
                }
                state.setValue(false)
                return Unit
            }
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val holder = receiver as jd.v_2<*, *, *>
                    val state = holder.e as s.r_2
                    val target = holder.d as t.i_2
                    val start = firstArg as s.n_2
                    val block = secondArg as SuspendTask
                    // Uses the four-argument constructor, so the new case 12 task gets the holder
                    // as firstArg and the block as secondArg, which is exactly what case 12 reads.
                    val task = SuspendTask(holder, block, null, 12)
                    label = 1
                    // The start value, state, case 12 task and target are combined in s.q_2 and
                    // passed to mc.a0_2.h.
                    if (mc.a0_2.h(s.q_2(start, state, task, target, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as t.w0_2
                    val target = firstArg as t.w_2
                    val owner = secondArg as t.y0_2
                    // The scope and owner are combined in y1_2 with 8, and the result is given to
                    // the target's j call.
                    val block = y1_2(8, scope, owner)
                    label = 1
                    if (target.j(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = receiver as t.h0_2
                    val owner = firstArg as t.y0_2
                    // The owner's h is set to the current scope before the block runs, so the
                    // block and anything it reaches through the owner see that scope.
                    owner.h = scope
                    val block = secondArg as Function2<Any?, Any?, Any?>
                    val ownerScope = owner.i
                    label = 1
                    if (block.invoke(ownerScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            16 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val bridge = (receiver as HardwareEventMonitor).bridge
                    val eventType = firstArg as HardwareEventType
                    // Used as an expression without an else, so every HardwareEventType constant
                    // must have a branch; a new constant makes this fail to compile until a
                    // callback name is added.
                    val callbackName = when (eventType) {
                        HardwareEventType.AUDIO_JACK -> "onAudioJackEvent"
                        HardwareEventType.KEYBOARD_DIAGNOSTIC -> "onKeyboardDiagnosticEvent"
                        HardwareEventType.LID -> "onLidEvent"
                        HardwareEventType.USB -> "onUsbEvent"
                        HardwareEventType.EXTERNAL_DISPLAY -> "onExternalDisplayEvent"
                        HardwareEventType.SD_CARD -> "onSdCardEvent"
                        HardwareEventType.POWER -> "onPowerEvent"
                        HardwareEventType.STYLUS_GARAGE -> "onStylusGarageEvent"
                        HardwareEventType.TOUCHPAD_BUTTON -> "onTouchpadButtonEvent"
                        HardwareEventType.TOUCHPAD_TOUCH -> "onTouchpadTouchEvent"
                        HardwareEventType.TOUCHPAD_CONNECTED -> "onTouchpadConnectedEvent"
                        HardwareEventType.TOUCHSCREEN_TOUCH -> "onTouchscreenTouchEvent"
                        HardwareEventType.TOUCHSCREEN_CONNECTED -> "onTouchscreenConnectedEvent"
                        HardwareEventType.STYLUS_TOUCH -> "onStylusTouchEvent"
                        HardwareEventType.STYLUS_CONNECTED -> "onStylusConnectedEvent"
                    }
                    // The payload must be a String and is passed unchanged with the callback name
                    // and bridge.
                    val payload = secondArg as String
                    label = 1
                    // The dispatch task is handed to mc.a0_2.F together with rc.m_2.a; the outcome
                    // stays Unit unless that call suspends.
                    if (mc.a0_2.F(rc.m_2.a, EventDispatchTask(callbackName, payload, bridge, null), this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                // Handles caseIndex 17 and any other index not matched above.
                var outcome: Any? = Unit
                val node = receiver as y.c_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Returns Unit without suspending when the request has no bounds or when
                    // modifier.r0 accepts them against modifier.y.
                    val modifier = node.t
                    val coordinates = firstArg as e1_2
                    val boundsProvider = secondArg as k1.b_2
                    val request = y.a_2(node, coordinates, boundsProvider)
                    // Set before the bounds are read, so a suspension below resumes at label 1 and
                    // only checks the result.
                    label = 1
                    val bounds = request.c() as a1.c_2?
                    if (bounds != null && !modifier.r0(bounds, modifier.y)) {
                        // The continuation wraps a6.a_2.H(this) and is resumed by the queue entry
                        // or directly below, not by returning from a call.
                        val continuation = mc.h<Unit>(1, a6.a_2.H(this))
                        continuation.u()
                        val pending = t.f_2(request, continuation)
                        val queue = modifier.u
                        val requests = queue.g as k0.e_2<Any?>
                        // The bounds are read again; if they are now null the continuation is
                        // resumed with Unit at once and nothing is queued.
                        val requestBounds = request.c() as a1.c_2?
                        if (requestBounds == null) {
                            continuation.q(Unit)
                        } else {
                            // Registered before the scan so it covers the pending entry whether it
                            // ends up at the front or in the middle.
                            continuation.w(y1_2(7, queue, pending))
                            // The scan runs from indices.g down to indices.f over the current
                            // entries, newest first.
                            val indices = l9.b_2.b0(0, requests.h)
                            val first = indices.f
                            var index = indices.g
                            // Newest requests sit at the end; insert after the first one this request contains
                            run insert@{
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests.f[index] as t.f_2).a.c() as a1.c_2?
                                        if (existing != null) {
                                            val overlap = requestBounds.c(existing)
                                            // Here the overlap equals requestBounds; for example,
                                            // if that holds at index 1, pending is inserted at
                                            // index 2 and the scan stops.
                                            if (overlap == requestBounds) {
                                                requests.a(index + 1, pending)
                                                return@insert
                                            }
                                            // Partly or fully disjoint bounds cancel the
                                            // continuations of the queued requests from the newest
                                            // down to this one with the "interrupted by a newer,
                                            // non-overlapping call" cause, and the scan goes on.
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                // Each cancellation pass starts again from the last
                                                // entry, so an entry newer than several mismatches
                                                // can receive the cause more than once.
                                                var last = requests.h - 1
                                                if (index <= last) {
                                                    while (true) {
                                                        (requests.f[last] as t.f_2).b.a(cause)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last--
                                                    }
                                                }
                                            }
                                        }
                                        // Reaching the first index without an insert ends the
                                        // scan.
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // With no entry whose overlap equals the request's bounds, the
                                // pending request goes to the front of the list.
                                requests.a(0, pending)
                            }
                            // modifier.s0() is only called when modifier.z is false.
                            if (!modifier.z) {
                                modifier.s0()
                            }
                        }
                        // Whether this body returns COROUTINE_SUSPENDED depends on the
                        // continuation's state after queuing, not on any earlier call.
                        if (continuation.t() === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                }
                return outcome
            }
        }
    }

    /**
     * Cases 0, 2, 3, 5, 7, 8, 12, 14 and 15 put value into the new copy's receiver; the other
     * cases copy this instance's receiver and ignore value. For example, invoke(x, c) on a case 0
     * task yields a copy with the same firstArg and secondArg and receiver x.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> SuspendTask(firstArg, secondArg, continuation, 0).also { it.receiver = value }
            1 -> SuspendTask(receiver, firstArg, secondArg, continuation, 1)
            2 -> SuspendTask(firstArg, secondArg, continuation, 2).also { it.receiver = value }
            3 -> SuspendTask(firstArg, secondArg, continuation, 3).also { it.receiver = value }
            4 -> SuspendTask(receiver, firstArg, secondArg, continuation, 4)
            // Goes through the typed constructor, so firstArg must be a DiagnosticSource and
            // secondArg a DiagnosticDefinition, or the cast throws here.
            5 -> SuspendTask(firstArg as DiagnosticSource, continuation, secondArg as DiagnosticDefinition)
                .also { it.receiver = value }
            6 -> SuspendTask(receiver, firstArg, secondArg, continuation, 6)
            7 -> SuspendTask(firstArg, secondArg, continuation, 7).also { it.receiver = value }
            8 -> SuspendTask(firstArg, secondArg, continuation, 8).also { it.receiver = value }
            // Only the channel is carried over, so receiver and firstArg start null and the new
            // copy builds its own iterator.
            9 -> SuspendTask(secondArg as oc.e_2<Any?>, continuation)
            10 -> SuspendTask(receiver, firstArg, secondArg, continuation, 10)
            11 -> SuspendTask(receiver, firstArg, secondArg, continuation, 11)
            12 -> SuspendTask(firstArg, secondArg, continuation, 12).also { it.receiver = value }
            13 -> SuspendTask(receiver, firstArg, secondArg, continuation, 13)
            14 -> SuspendTask(firstArg, secondArg, continuation, 14).also { it.receiver = value }
            15 -> SuspendTask(firstArg, secondArg, continuation, 15).also { it.receiver = value }
            // Case 16 keeps the monitor in receiver and the event type and payload in the two
            // arguments.
            16 -> SuspendTask(receiver, firstArg, secondArg, continuation, 16)
            else -> SuspendTask(receiver, firstArg, secondArg, continuation, 17)
        }
    }
}
