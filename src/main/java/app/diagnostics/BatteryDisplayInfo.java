/*
 * Holds one battery snapshot as a serializable value. Code builds it with the six-argument
 * constructor, which rejects a null status. Deserialization uses the constructor taking a mask of
 * seen fields, which throws before any field is set when one is absent.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The battery as the page sees it: level in percent, charging status, cycle count, the charge
 * current now and the full and design capacities.
 */
@Serializable
public final class BatteryDisplayInfo {
    /**
     * BatteryReader gets the serializer it encodes this class with through this companion.
     */
    public static final BatteryDisplayInfoCompanion Companion = new BatteryDisplayInfoCompanion();

    public final int chargeLevel;
    public final String status;
    public final int cycleCount;
    /**
     * BatteryReader fills the three doubles already multiplied by 1e-6, so a value the service did
     * not supply arrives as -1.0E-6 rather than -1.
     */
    public final double chargeNow;
    public final double chargeFull;
    public final double designCapacity;

    /**
     * Deserialization constructor: all six bits (mask 0x3F) must be set.
     */
    public BatteryDisplayInfo(int seenMask, int chargeLevel, String status, int cycleCount, double chargeNow, double chargeFull, double designCapacity) {
        // Example: with designCapacity absent, seenMask 0x1F gives 0x1F & 0x3F = 0x1F, which is
        // not 0x3F, so this branch throws.
        if (0x3F != (seenMask & 0x3F)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0x3F, BatteryDisplayInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.chargeLevel = chargeLevel;
        this.status = status;
        this.cycleCount = cycleCount;
        this.chargeNow = chargeNow;
        this.chargeFull = chargeFull;
        this.designCapacity = designCapacity;
    }

    public BatteryDisplayInfo(int chargeLevel, String status, int cycleCount, double chargeNow, double chargeFull, double designCapacity) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.chargeLevel = chargeLevel;
        this.status = status;
        this.cycleCount = cycleCount;
        this.chargeNow = chargeNow;
        this.chargeFull = chargeFull;
        this.designCapacity = designCapacity;
    }

    @Override
    public final String toString() {
        return "BatteryDisplayInfo(chargeLevel=" + chargeLevel + ", status=" + status + ", cycleCount=" + cycleCount
                + ", chargeNow=" + chargeNow + ", chargeFull=" + chargeFull + ", designCapacity=" + designCapacity + ')';
    }
}
