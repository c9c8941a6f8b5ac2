/*
 * Holds a single externalOnly flag, which may be left out when decoding.
 */
package app.diagnostics;

@kotlinx.serialization.Serializable
public final class Params {
    public static final ParamsCompanion Companion = new ParamsCompanion();
    public final boolean externalOnly;

    // seenMask holds one bit per field that was present in the decoded input
    public Params(int seenMask, boolean externalOnly) {
        // A clear bit 1 means the field was absent, so externalOnly falls back to false: mask 0
        // gives false whatever the second argument is, and mask 1 keeps the argument.
        if ((seenMask & 1) == 0) {
            this.externalOnly = false;
            return;
        }
        this.externalOnly = externalOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Params)) {
            return false;
        }
        Params params = (Params) obj;
        return this.externalOnly == params.externalOnly;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.externalOnly);
    }

    @Override
    public final String toString() {
        return "Params(externalOnly=" + this.externalOnly + ")";
    }
}
