/*
 * Gives static access to LoginResSerializer's shared instance through serializer().
 */
package app.account.openid;

public final class LoginResCompanion {
	public final yc.a_2 serializer() {
		return LoginResSerializer.INSTANCE;
	}
}
