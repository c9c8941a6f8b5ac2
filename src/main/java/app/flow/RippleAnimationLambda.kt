/*
 * Runs as a resumable suspend lambda whose kind picks one of two tasks: kind 0 animates a state
 * layer's animatable to a target strength using a given spec, and kind 1 repeats an animation step
 * for as long as a node stays active. j calls t to make a fresh instance bound to the completion,
 * then starts that instance with v(Unit). The label records whether v is on its first entry or
 * resuming after a suspension. The state and strength fields carry values across that suspension.
 */
package app.flow

import i0.z_2

import mc.a0_2
import mc.y_2

import q.q0_2
import q.s0_2

import r9.n_2

class RippleAnimationLambda : j9.i_2, n_2<Any?, Any?, Any?> {
    /**
     * 0 means first entry and 1 means resumed after a suspension; any other value makes v throw.
     */
    var label: Int = 0
    val kind: Int
    /**
     * Holds the state layer for kind 0, or for kind 1 the value given to t, later the node saved
     * across a suspension.
     */
    var state: Any? = null
    var strength: Float = 0.0f
    val spec: Any?

    constructor(stateLayer: b1.f_2, targetStrength: Float, animationSpec: q.i_2, completion: h9.c_2?) : super(2, completion) {
        kind = 0
        state = stateLayer
        strength = targetStrength
        spec = animationSpec
    }

    /**
     * Kind 1 leaves state and strength at their defaults until t and v fill them.
     */
    constructor(transition: s0_2, completion: h9.c_2?) : super(2, completion) {
        kind = 1
        spec = transition
    }

    /**
     * Each invocation runs a new copy, so label and fields never leak between runs.
     */
    override fun j(p1: Any?, p2: Any?): Any? {
        return (t(p2 as h9.c_2, p1) as RippleAnimationLambda).v(Unit)
    }

    /**
     * Kind 1 stores value as state, which v later casts to y_2.
     */
    override fun t(completion: h9.c_2, value: Any?): h9.c_2 {
        when (kind) {
            0 -> return RippleAnimationLambda(state as b1.f_2, strength, spec as q.i_2, completion)
            else -> {
                val copy = RippleAnimationLambda(spec as s0_2, completion)
                copy.state = value
                return copy
            }
        }
    }

    override fun v(result: Any?): Any? {
        when (kind) {
            0 -> { // animates the state layer's alpha to the target
                // On resume the animation call has already finished, so only Unit is returned.
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    d9.a_2.f(result)
                } else {
                    d9.a_2.f(result)
                    val animatable = (state as b1.f_2).c as q.c_2
                    // Set before the call so that a resume after suspension takes the label-1
                    // branch.
                    label = 1
                    if (q.c_2.b(animatable, strength, spec as q.i_2, this) === i9.a_2.COROUTINE_SUSPENDED) return i9.a_2.COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> { // runs frame-driven steps of the transition while the scope is active
                var target: Float
                var node: y_2
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Restores the target and node saved before the suspension instead of
                    // recomputing them.
                    target = strength
                    node = state as y_2
                    d9.a_2.f(result)
                } else {
                    d9.a_2.f(result)
                    node = state as y_2
                    target = q.d_2.f(node.b())
                }
                // Each pass saves node and target first, because the p call may suspend and v then
                // resumes here.
                while (a0_2.t(node)) {
                    val animateTo = q0_2(spec as s0_2, target)
                    state = node
                    strength = target
                    label = 1
                    if (z_2.l(g).p(animateTo, this) === i9.a_2.COROUTINE_SUSPENDED) return i9.a_2.COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
