package app.diagnostics;

@kotlinx.serialization.Serializable
public final class Res2 {
    public static final ResCompanion2 Companion = new ResCompanion2();
    public final String error;
    public final double downloadMbps;
    public final int status;
    public final double uploadMbps;

    /**
     * Deserialization constructor. Bits 1, 2, 4 and 8 mark status, error, upload and download, and
     * all four must be present.
     */
    public Res2(int mask, int status, String error, double uploadMbps, double downloadMbps) {
        // all four fields are required
        if (15 != (mask & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 15, ResSerializer2.INSTANCE.getDescriptor());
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
        if (!(obj instanceof Res2)) {
            return false;
        }
        Res2 res2 = (Res2) obj;
        if (this.status != res2.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, res2.error)) {
            return false;
        }
        // Double.compare is used so that NaN equals NaN and 0.0 differs from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.uploadMbps, res2.uploadMbps) != 0) {
            return false;
        }
        return Double.compare(this.downloadMbps, res2.downloadMbps) == 0;
    }

    public final int hashCode() {
        return java.lang.Double.hashCode(this.downloadMbps) + (java.lang.Double.hashCode(this.uploadMbps) + (java.lang.Integer.hashCode(this.status) * 31 + this.error.hashCode()) * 31) * 31;
    }

    public final java.lang.String toString() {
        return "Res(status=" + this.status + ", error=" + this.error + ", uploadMbps=" + this.uploadMbps + ", downloadMbps=" + this.downloadMbps + ")";
    }

    /**
     * Direct constructor; error must not be null.
     */
    public Res2(int status, String error, double uploadMbps, double downloadMbps) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        this.status = status;
        this.error = error;
        this.uploadMbps = uploadMbps;
        this.downloadMbps = downloadMbps;
    }
}
