/*
 * B and i0 each store a new o_2 under NodeKeys.key through q1.l_2.w, B with 15 and i0 with 16. In
 * B the store happens before the holder check.
 */
package app.compose;

import dd.o_2;

import q1.t1;

import u0.l_2;

import x1.h;

public final class ThemedScreen extends l_2 implements t1 {

    public o_2 holder;

    @Override
    public final void B(h viewPortNode) {
        o_2 state = new o_2(15);
        q1.l_2.w(this, NodeKeys.key, state);
        // fails when the holder has not been set
        holder.getClass();
    }

    @Override
    public final void i0() {
        o_2 state = new o_2(16);
        q1.l_2.w(this, NodeKeys.key, state);
    }
}
