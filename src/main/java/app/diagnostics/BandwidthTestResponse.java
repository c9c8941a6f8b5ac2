/*
 * Immutable record of one bandwidth test outcome: a status, an error text, and upload and download
 * speeds in Mbps. BandwidthTestResponseSerializer builds it through the mask constructor, which
 * throws a missing-field exception unless all four bits of 15 are set. Other code uses the direct
 * constructor, which rejects a null error.
 */
package app.diagnostics;

@kotlinx.serialization.Serializable
public final class BandwidthTestResponse {
    public static final BandwidthTestResponseCompanion Companion = new BandwidthTestResponseCompanion();
    public final String error;
    public final double downloadMbps;
    public final int status;
    public final double uploadMbps;

    public BandwidthTestResponse(int mask, int status, String error, double uploadMbps, double downloadMbps) {
        // all four fields are required
        if (15 != (mask & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 15, BandwidthTestResponseSerializer.INSTANCE.getDescriptor());
        }
        this.status = status;
        this.error = error;
        this.uploadMbps = uploadMbps;
        this.downloadMbps = downloadMbps;
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BandwidthTestResponse)) {
            return false;
        }
        BandwidthTestResponse other = (BandwidthTestResponse) obj;
        if (this.status != other.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode in hashCode below.
        if (Double.compare(this.uploadMbps, other.uploadMbps) != 0) {
            return false;
        }
        return Double.compare(this.downloadMbps, other.downloadMbps) == 0;
    }

    public final int hashCode() {
        return java.lang.Double.hashCode(this.downloadMbps) + (java.lang.Double.hashCode(this.uploadMbps) + (java.lang.Integer.hashCode(this.status) * 31 + this.error.hashCode()) * 31) * 31;
    }

    public final java.lang.String toString() {
        // Prints as Res(...), the same short name that the serializer's descriptor ends with.
        return "Res(status=" + this.status + ", error=" + this.error + ", uploadMbps=" + this.uploadMbps + ", downloadMbps=" + this.downloadMbps + ")";
    }

    /**
     * Takes no mask, and error must be non-null or checkNotNullParameter throws.
     */
    public BandwidthTestResponse(int status, String error, double uploadMbps, double downloadMbps) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.status = status;
        this.error = error;
        this.uploadMbps = uploadMbps;
        this.downloadMbps = downloadMbps;
    }
}
