/*
 * Gives static access to LoginResResultSerializer's shared instance through serializer().
 */
package app.account.openid;

public final class LoginResResultCompanion {
	public final yc.a_2 serializer() {
		return LoginResResultSerializer.INSTANCE;
	}
}
