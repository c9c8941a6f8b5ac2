/*
 * Holds the suspended state of HttpEngine.fetch: v stores the resumed result, sets the high bit of
 * labelBits, and calls fetch again with a null first argument and this object.
 */
package app.diagnostics5;

import j9.c_2;

public final class FetchContinuation extends c_2 {
    public j8.d_2 state;
    public Object result;
    public int labelBits;
    public final HttpEngine owner;

    public FetchContinuation(HttpEngine owner, c_2 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // the sign bit marks a resumed call
        this.labelBits |= 0x80000000;
        return this.owner.fetch(null, this);
    }
}
