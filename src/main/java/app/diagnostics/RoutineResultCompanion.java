/*
 * Returns the single shared RoutineResultSerializer instance used to encode RoutineResult.
 */
package app.diagnostics;

public final class RoutineResultCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RoutineResultSerializer.INSTANCE;
    }
}
