/*
 * Immutable value describing a routine's state: progress percent, status, status code, status
 * message and an optional output. The mask constructor serves deserialization: it throws unless
 * all four bits of 15 are set, and it takes output only when bit 16 is set. The direct constructor
 * needs a non-null statusMessage, while status, statusCode and output may be null.
 */
package app.diagnostics;

@kotlinx.serialization.Serializable
public final class RoutineResult {
    public static final RoutineResultCompanion Companion = new RoutineResultCompanion();
    public final String output;
    public final int progressPercent;
    public final String status;
    public final String statusCode;
    public final String statusMessage;

    public RoutineResult(int mask, int progressPercent, String status, String statusCode, String statusMessage, String output) {
        // the first four fields are required
        if (15 != (mask & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 15, RoutineResultSerializer.INSTANCE.getDescriptor());
            // Is not reached when throwMissingFieldException throws, as it does; it only ends the
            // path for the compiler.
            throw null;
        }
        this.progressPercent = progressPercent;
        this.status = status;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        // For example, mask 15 leaves output null even if a value was passed, while mask 31 keeps
        // the value.
        if ((mask & 16) == 0) {
            this.output = null;
        } else {
            this.output = output;
        }
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutineResult)) {
            return false;
        }
        RoutineResult routineResult = (RoutineResult) obj;
        if (this.progressPercent != routineResult.progressPercent) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, routineResult.status)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusCode, routineResult.statusCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusMessage, routineResult.statusMessage)) {
            return false;
        }
        // output may be null on both sides, and areEqual treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.output, routineResult.output)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // status and statusCode go through Objects.hashCode, so a null gives 0. Each field's hash
        // is folded in with a multiplier of 31, and output is added last, as 0 when it is null.
        int hash = (((java.lang.Integer.hashCode(this.progressPercent) * 31 + java.util.Objects.hashCode(this.status)) * 31 + java.util.Objects.hashCode(this.statusCode)) * 31 + this.statusMessage.hashCode()) * 31;
        String str = this.output;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("RoutineResult(progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusCode=");
        sb.append(this.statusCode);
        sb.append(", statusMessage=");
        sb.append(this.statusMessage);
        sb.append(", output=");
        sb.append(this.output);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Takes no mask, so output is stored as given, null included.
     */
    public RoutineResult(int progressPercent, String status, String statusCode, String statusMessage, String output) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusMessage, "statusMessage");
        this.progressPercent = progressPercent;
        this.status = status;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.output = output;
    }
}
