package app.diagnostics;

/**
 * Hands out the single BatteryDisplayInfo serializer instance.
 */
public final class BatteryDisplayInfoCompanion {
    public final yc.a_2 serializer() {
        return BatteryDisplayInfoSerializer.INSTANCE;
    }
}
