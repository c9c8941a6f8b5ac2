/*
 * Receives each flow value in o and casts primary and secondary to whatever the selected branch
 * expects. The ripple branch routes press interactions to the node. It keeps other interactions in
 * a list on a lazily created state layer, and when the layer's chosen target changes it starts an
 * enter or exit animation in the given scope. The remaining branches map values through a reader
 * or store, emit display snapshots, or drop values before forwarding them downstream.
 */
package app.flow

import android.content.Intent

import androidx.lifecycle.i0_2

import app.diagnostics.BatteryReader
import app.diagnostics.DisplayRepository
import app.diagnostics.MetadataStore
import app.model.Metadata

import e9.n_2
import f0.u_2
import jc.j_2
import mc.a0_2
import mc.y_2
import q.t_2
import q.w0_2
import q1.l_2
import r9.k_2

import java.util.ArrayList

// One collector class shared by several flow call sites; kind selects the behaviour.
class SwitchingSuspendLambda(val kind: Int, val primary: Any?, val secondary: Any?) : pc.g_2<Any?> {

    /**
     * Builds kind 4 with the previous-value holder as primary and the downstream collector as
     * secondary, matching the casts in that branch.
     */
    constructor(upstream: pc.e_2<*>, previous: j_2, downstream: pc.g_2<Any?>) : this(4, previous, downstream)

    @Suppress("UNCHECKED_CAST")
    override suspend fun o(value: Any?) {
        when (kind) {
            0 -> { // presses go to the node, hover/focus/drag interactions drive the state layer
                val it: u.h = value as u.h
                val self: RippleNode = primary as RippleNode
                // Press interactions never reach the state layer: they are handled at once when
                // the node is attached, otherwise queued in pendingInteractions.
                if (it is u.m_2) {
                    if (self.isAttached) self.handlePressInteraction(it) else self.pendingInteractions.a(it)
                    return
                }
                val scope: y_2 = secondary as y_2
                var stateLayer: b1.f_2? = self.stateLayer
                var targetStrength = 0.0f
                // The layer is built on the first non-press interaction, with its animatable
                // starting at 0 and an empty interaction list.
                if (stateLayer == null) {
                    stateLayer = b1.f_2()
                    stateLayer.a_3 = self.bounded
                    stateLayer.b = self.rippleAlpha
                    stateLayer.c = q.c_2(0.0f, q.d_2.j, 0.01f, 8)
                    stateLayer.d = ArrayList<Any?>()
                    l_2.k(self)
                    self.stateLayer = stateLayer
                }
                val list: ArrayList<Any?> = stateLayer.d as ArrayList<Any?>
                // Start interactions add themselves and end or cancel interactions remove the
                // interaction held in their a field; unknown types return without touching the
                // layer.
                when (it) {
                    is u.f_2 -> list.add(it)
                    is u.g_2 -> list.remove(it.a)
                    is u.d_2 -> list.add(it)
                    is u.e_2 -> list.remove(it.a)
                    is u.b_2 -> list.add(it)
                    is u.c_2 -> list.remove(it.a)
                    is u.a_2 -> list.remove(it.a)
                    else -> return
                }
                // Animation starts only when the target picked from the list differs from the
                // layer's current e.
                val target: u.h? = n_2.L0(list) as u.h?
                if ((stateLayer.e as u.h?) != target) {
                    if (target != null) {
                        (stateLayer.b as u_2).c()
                        val isHover = target is u.f_2
                        // For example, a u.d_2 target gives 0.1 and a u.b_2 target gives 0.16; any
                        // other type keeps 0.
                        if (isHover) targetStrength = 0.08f else if (target is u.d_2) targetStrength = 0.1f else if (target is u.b_2) targetStrength = 0.16f
                        var spec: w0_2 = RippleAnimationDefaults.defaultTween
                        if (!isHover) {
                            // Both branches give the same 45-length spec; hover keeps the default
                            // tween.
                            if (target is u.d_2) spec = w0_2(45, t_2.b) else if (target is u.b_2) spec = w0_2(45, t_2.b)
                        }
                        a0_2.v(scope, null, RippleAnimationLambda(stateLayer, targetStrength, spec, null), 3)
                    } else {
                        val prev: u.h? = stateLayer.e as u.h?
                        var spec: w0_2 = RippleAnimationDefaults.defaultTween
                        // Only a previous u.b_2 interaction gets the 150-length exit spec.
                        if (prev !is u.f_2 && prev !is u.d_2 && prev is u.b_2) spec = w0_2(150, t_2.b)
                        a0_2.v(scope, null, i0_2(stateLayer, spec, null, 4), 3)
                    }
                    // Updated after launching, so the next interaction compares against this
                    // target; a null target clears it.
                    stateLayer.e = target
                }
            }
            1 -> { // maps each received intent through the reader
                val collector: pc.g_2<Any?> = primary as pc.g_2<Any?>
                val intent = value as Intent
                val reader = secondary as BatteryReader
                // Emits one read result per received intent.
                collector.o(reader.read(intent))
            }
            2 -> { // encodes each metadata value to JSON for the callback
                val meta: Metadata = value as Metadata
                val callback = primary as k_2<Any?, Any?>
                val store = secondary as MetadataStore
                callback.l(store.json.b(Metadata.serializer(), meta))
            }
            3 -> { // emits the displays, then once more after 100 ms
                val collector: pc.g_2<Any?> = primary as pc.g_2<Any?>
                val dm: DisplayRepository = secondary as DisplayRepository
                collector.o(dm.collectDisplays())
                a0_2.i(100L)
                // Reads the displays again, so this emission can differ from the first.
                collector.o(dm.collectDisplays())
            }
            4 -> { // drops a value equal to the previous one
                val previousHolder: j_2 = primary as j_2
                val previous = previousHolder.g
                // The qc.c_2.b sentinel marks that no value has been seen yet, so the first value
                // always passes, and later values are compared with equals.
                if (previous === qc.c_2.b || previous != value) {
                    previousHolder.g = value
                    val collector: pc.g_2<Any?> = secondary as pc.g_2<Any?>
                    collector.o(value)
                }
            }
            else -> { // forwards only once the counter has reached one, counting until then
                val state: s9.q_2 = primary as s9.q_2
                // If f starts at 0, the first value only raises it to 1 and is dropped, and every
                // later value is forwarded.
                val count = state.f
                if (count >= 1) {
                    val downstream: pc.g_2<Any?> = secondary as pc.g_2<Any?>
                    downstream.o(value)
                } else {
                    state.f = count + 1
                }
            }
        }
    }
}
