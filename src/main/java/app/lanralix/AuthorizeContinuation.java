/*
 * v records the resumed result and sets the sign bit of label. It then calls owner.authorize again
 * with five nulls and this object, and returns whatever authorize returns.
 */
package app.lanralix;

public final class AuthorizeContinuation extends j9.c_2 {

    public final AccountAuthApi owner;

    public Object result;

    public int label;

    public AuthorizeContinuation(
        AccountAuthApi owner,
        j9.c_2 continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object v(Object result) throws Exception {
        this.result = result;
        // mark the call as resumed
        label |= Integer.MIN_VALUE;
        return owner.authorize(
            null, null, null, null, null, this
        );
    }
}
