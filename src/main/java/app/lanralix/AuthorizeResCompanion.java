/*
 * serializer() returns the single shared AuthorizeResSerializer, typed as yc.a_2.
 */
package app.lanralix;

public final class AuthorizeResCompanion {

    public final yc.a_2 serializer() {
        return AuthorizeResSerializer.instance;
    }
}
