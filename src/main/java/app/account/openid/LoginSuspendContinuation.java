/*
 * Holds a label and a stored result for Login. v saves the value it receives, sets the label's
 * sign bit and calls owner.execute with null arguments and itself.
 */
package app.account.openid;

public final class LoginSuspendContinuation extends j9.c_2 {
	public int label;
	public Object result;
	public final Login owner;

	public LoginSuspendContinuation(Login parent, j9.c_2 continuation) {
		super(continuation);
		this.owner = parent;
	}

	@Override
	public final Object v(Object result) {
		this.result = result;
		// the sign bit marks a resumed call
		this.label |= Integer.MIN_VALUE;
		return this.owner.execute(null, null, null, null, null, null, this);
	}
}
