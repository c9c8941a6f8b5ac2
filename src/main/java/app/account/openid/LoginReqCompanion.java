/*
 * Gives static access to LoginReqSerializer's shared instance via serializer().
 */
package app.account.openid;

public final class LoginReqCompanion {
	public final yc.a_2 serializer() {
		return LoginReqSerializer.INSTANCE;
	}
}
