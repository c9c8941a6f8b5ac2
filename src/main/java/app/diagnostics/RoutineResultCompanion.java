package app.diagnostics;

public final class RoutineResultCompanion {
    /**
     * Returns the shared serializer instance for RoutineResult.
     */
    public final yc.a_2 serializer() {
        return RoutineResultSerializer.INSTANCE;
    }
}
