package app.diagnostics;

/**
 * Hands out the single LoginParams serializer instance.
 */
public final class LoginParamsCompanion {
    public final yc.a_2 serializer() {
        return LoginParamsSerializer.INSTANCE;
    }
}
