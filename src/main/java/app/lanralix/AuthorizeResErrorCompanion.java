/*
 * serializer() returns the single shared AuthorizeResErrorSerializer, typed as yc.a_2.
 */
package app.lanralix;

public final class AuthorizeResErrorCompanion {

    public final yc.a_2 serializer() {
        return AuthorizeResErrorSerializer.instance;
    }
}
