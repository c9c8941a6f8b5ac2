/*
 * Holds the suspended state of HttpEngine.load, keeping flow, state and client across suspension;
 * v records the result, sets the sign bit of labelBits, and re-enters load with null arguments and
 * this object.
 */
package app.diagnostics5;

import j9.c_2;

public final class LoadContinuation extends c_2 {
    public h9.h flow;
    public j8.d_2 state;
    public w8.d_2 client;
    public Object result;
    public int labelBits;
    public final HttpEngine owner;

    public LoadContinuation(HttpEngine owner, c_2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.labelBits |= 0x80000000;
        return this.owner.load(null, null, null, null, this);
    }
}
