package app.diagnostics;

/**
 * Gives callers the shared ReqSet serializer without touching the serializer class directly.
 */
public final class ReqSetCompanion {
    public final yc.a_2 serializer() {
        return ReqSetSerializer.INSTANCE;
    }
}
