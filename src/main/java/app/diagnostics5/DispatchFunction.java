/*
 * Routes one-argument calls to one of eleven behaviours chosen by caseId, using the inherited
 * field g as the target that each branch casts. The branches build a client from a shared one with
 * per-call timeouts, push bandwidth readings into a runner's progress or result state, forward
 * continuations, causes and events to the target, react to an interaction node's active flag, or
 * wrap a descriptor. Cases 2 and 4 do nothing but return the shared b0_2.a value.
 */
package app.diagnostics5;

import app.diagnostics.BandwidthTest;
import app.diagnostics.NetworkTestRunner;

import d9.b0_2;
import d9.r_2;

import app.coroutines.u0_2;
import app.coroutines.w0_2;

import io.ktor.utils.io.d0_2;

import java.util.concurrent.TimeUnit;

import jd.s_2;
import jd.t_2;

import mc.a0_2;
import mc.d1_2;

import n.y_2;

import pc.m0_2;

import r9.k_2;

import ua.o_2;

public final class DispatchFunction extends s9.g_2 implements k_2 {
    /**
     * Fixed at construction; values outside 0–9 take the default branch.
     */
    public final int caseId;

    public DispatchFunction(int arity, Object bound, Class ownerClass, String name, String signature, int flags, int extraFlags, int caseId) {
        this.caseId = caseId;
        super(arity, bound, ownerClass, name, signature, flags, extraFlags);
    }

    @Override
    public final Object l(Object arg) {
        int id = this.caseId;
        b0_2 unitValue = b0_2.a;
        // Each branch casts target to its own type, so caseId and the bound object must agree.
        Object target = this.g;
        switch (id) {
            case 0:
                {
                    u0_2 timeouts = (u0_2) arg;
                    ListenerState config = ((HttpEngine) target).config;
                    // The builder comes from the shared client, has its a set, and is handed to
                    // config.handler before the timeouts are applied, so any timeout given here
                    // overrides what the handler set for w, x or y.
                    s_2 builder = ((t_2) HttpEngine.sharedClient.getValue()).a();
                    builder.a = new be.e_2(5);
                    config.handler.l(builder);
                    // A null timeouts object leaves the handler's values in place, and so does a
                    // null field for its own setting.
                    if (timeouts != null) {
                        Number requestTimeout = timeouts.b;
                        long fallback = 0L;
                        if (requestTimeout != null) {
                            long millis = requestTimeout.longValue();
                            ce.b_2 timeoutHolder = w0_2.a;
                            // Long.MAX_VALUE means no timeout, which the builder expresses as 0
                            long effective = millis == Long.MAX_VALUE ? 0L : millis;
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            builder.w = kd.e_2.b(effective, timeUnit);
                        }
                        Number socketTimeout = timeouts.c;
                        if (socketTimeout != null) {
                            long millis = socketTimeout.longValue();
                            ce.b_2 timeoutHolder = w0_2.a;
                            long effective = millis == Long.MAX_VALUE ? 0L : millis;
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            builder.x = kd.e_2.b(effective, timeUnit);
                            // The socket timeout sets both x and y, and since fallback is 0, y
                            // always equals x. Example: 10000 ms gives x = y = 10000 ms;
                            // Long.MAX_VALUE gives 0 for both.
                            builder.y = kd.e_2.b(millis != Long.MAX_VALUE ? millis : fallback, timeUnit);
                        }
                    }
                    return new t_2(builder);
                }
            case 1:
                {
                    hd.j_2 report = (hd.j_2) arg;
                    NetworkTestRunner runner = (NetworkTestRunner) target;
                    m0_2 state = runner.progressState;
                    Boolean finished = Boolean.FALSE;
                    // Reports an unfinished reading with empty text and the speed from
                    // BandwidthTest.speedOf; case 3 does the same for resultState.
                    Double speed = BandwidthTest.speedOf(report);
                    state.h(null, new r_2(finished, "", speed));
                    return unitValue;
                }
            case 2:
                {
                    return unitValue;
                }
            case 3:
                {
                    hd.j_2 report = (hd.j_2) arg;
                    NetworkTestRunner runner = (NetworkTestRunner) target;
                    m0_2 state = runner.resultState;
                    Boolean finished = Boolean.FALSE;
                    Double speed = BandwidthTest.speedOf(report);
                    state.h(null, new r_2(finished, "", speed));
                    return unitValue;
                }
            case 4:
                {
                    return unitValue;
                }
            case 5:
                {
                    h9.c_2 continuation = (h9.c_2) arg;
                    return ((io.ktor.utils.io.m_2) (d0_2) target).h(continuation);
                }
            case 6:
                {
                    Throwable cause = (Throwable) arg;
                    ((d1_2) target).l(cause);
                    return unitValue;
                }
            case 7:
                {
                    boolean active = (Boolean) arg;
                    s.f_2 node = (s.f_2) target;
                    y_2 interactions = node.E;
                    if (active) {
                        node.v0();
                    } else {
                        // When the node goes inactive and node.v is set, a job is launched on
                        // node.d0() for each held interaction; the set is then emptied whether or
                        // not v was set.
                        if (node.v != null) {
                            Object[] elements = interactions.c;
                            long[] metadata = interactions.a;
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                // walks the occupied slots of the hash set, one metadata word per 8 slots
                                while (true) {
                                    long word = metadata[groupIndex];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // As in CaseRunner kind 3, the final group has 7 slots and
                                        // every other group 8.
                                        int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            if ((0xffL & word) < 128L) {
                                                u.k_2 interaction = (u.k_2) elements[(groupIndex << 3) + slot];
                                                // Each launch builds an s.c_2 from the node and that
                                                // one interaction.
                                                a0_2.v(node.d0(), null, new s.c_2(node, interaction, null, 0), 3);
                                            }
                                            word >>= 8;
                                        }
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        }
                        interactions.a();
                    }
                    return unitValue;
                }
            case 8:
                {
                    gb.e_2 event = (gb.e_2) arg;
                    return ((o_2) target).N(event);
                }
            case 9:
                {
                    gb.e_2 event = (gb.e_2) arg;
                    return ((o_2) target).O(event);
                }
            default:
                {
                    yb.f_2 descriptor = (yb.f_2) arg;
                    // Any other caseId wraps the descriptor, together with the target, in a new
                    // vb.g_2.
                    return new vb.g_2((vb.h) target, descriptor);
                }
        }
    }
}
