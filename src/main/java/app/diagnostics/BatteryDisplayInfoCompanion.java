/*
 * Returns the single shared serializer for BatteryDisplayInfo values.
 */
package app.diagnostics;

public final class BatteryDisplayInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return BatteryDisplayInfoSerializer.INSTANCE;
    }
}
