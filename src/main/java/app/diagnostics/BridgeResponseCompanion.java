package app.diagnostics;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the BridgeResponse serializer singleton.
 */
public final class BridgeResponseCompanion {
    /**
     * Always returns the same singleton, so every caller shares one descriptor.
     */
    public final KSerializer serializer() {
        return BridgeResponseSerializer.INSTANCE;
    }
}
