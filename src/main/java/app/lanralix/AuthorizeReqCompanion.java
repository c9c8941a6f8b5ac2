/*
 * serializer() returns the single shared AuthorizeReqSerializer, typed as yc.a_2.
 */
package app.lanralix;

public final class AuthorizeReqCompanion {

    public final yc.a_2 serializer() {
        return AuthorizeReqSerializer.instance;
    }
}
