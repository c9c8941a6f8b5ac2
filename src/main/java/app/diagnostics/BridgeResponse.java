/*
 * Immutable pair of id and data strings. It is built either directly from two non-null strings or
 * by its serializer, which passes a bit mask of the fields it found. Equality, hashing and the
 * text form all use both fields.
 */
package app.diagnostics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class BridgeResponse
{
    public static final BridgeResponseCompanion Companion = new BridgeResponseCompanion();

    public final String id;

    public final String data;

    public BridgeResponse(int bm, String id, String data) {
        // Bit 0 marks id and bit 1 marks data. For example, a mask of 2 (only data seen) gives 2 &
        // 3 = 2, not 3, so the missing-field error is raised.
        if (3 != (bm & 3)) {
            PluginExceptionsKt.throwMissingFieldException(bm, 3, BridgeResponseSerializer.INSTANCE.getDescriptor());

            throw null;
        }

        this.id = id;
        this.data = data;
    }

    public BridgeResponse(String id, String data) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");

        this.id = id;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof BridgeResponse))
            return false;

        BridgeResponse that = (BridgeResponse) other;

        if (!Intrinsics.areEqual(this.id, that.id))
            return false;

        if (!Intrinsics.areEqual(this.data, that.data))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is id.hashCode() * 31 + data.hashCode(), built from the same two fields that
        // equals compares.
        return this.data.hashCode() + this.id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Res(id=" + this.id + ", data=" + this.data + ')';
    }
}
