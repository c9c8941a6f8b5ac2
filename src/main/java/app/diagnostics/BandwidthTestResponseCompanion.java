package app.diagnostics;

/**
 * Static accessor, so every caller reaches the same serializer singleton.
 */
public final class BandwidthTestResponseCompanion {
    /**
     * Returns the shared serializer instance for BandwidthTestResponse.
     */
    public final kotlinx.serialization.KSerializer<BandwidthTestResponse> serializer() {
        return BandwidthTestResponseSerializer.INSTANCE;
    }
}
