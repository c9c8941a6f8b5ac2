package app.diagnostics;

public final class ResCompanion2 {
    /**
     * Returns the shared serializer instance for Res2.
     */
    public final kotlinx.serialization.KSerializer<Res2> serializer() {
        return ResSerializer2.INSTANCE;
    }
}
