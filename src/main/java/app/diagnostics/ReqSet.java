/*
 * Holds a key and value pair decoded by ReqSetSerializer; the constructor requires both fields in
 * the mask, using the same bit scheme as LoginParams.
 */
package app.diagnostics;

@kotlinx.serialization.Serializable
public final class ReqSet {
    public static final ReqSetCompanion Companion = new ReqSetCompanion();
    public final String key;
    public final String value;

    // seenMask holds one bit per field that was present in the decoded input
    public ReqSet(int seenMask, String key, String value) {
        // Bit 1 is key and bit 2 is value, so a mask of 0, 1 or 2 throws the missing-field
        // exception for the absent names.
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ReqSetSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReqSet)) {
            return false;
        }
        ReqSet reqSet = (ReqSet) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, reqSet.key)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, reqSet.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key must be non-null here, while a null value counts as 0, so ReqSet(3, "k", null)
        // hashes to "k".hashCode() * 31.
        int hashCode = this.key.hashCode() * 31;
        String str = this.value;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ReqSet(key=" + this.key + ", value=" + this.value + ")";
    }
}
