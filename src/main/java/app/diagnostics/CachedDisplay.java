/*
 * Immutable description of a display: its id, name, horizontal and vertical resolution, and
 * refresh rate. It is built either directly or by CachedDisplaySerializer, which passes a bit mask
 * of the elements it decoded. Equality, hashing and the text form cover all five fields.
 */
package app.diagnostics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CachedDisplay {
    public static final CachedDisplayCompanion Companion = new CachedDisplayCompanion();

    public final int displayId;

    public final String displayName;

    public final int resolutionHorizontal;

    public final int resolutionVertical;

    public final float refreshRate;

    public CachedDisplay(int bitMask, int displayId, String displayName, int width, int height, float rate)
    {
        // elements 1..4 are required; displayId (bit 0) is optional
        if (30 != (bitMask & 0x1e)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 30, CachedDisplaySerializer.INSTANCE.getDescriptor());

            throw null;
        }

        // When bit 0 is clear, the id becomes 0 whatever the argument holds. For example, mask 30
        // with displayId 7 still yields 0.
        if ((bitMask & 1) == 0) {
            this.displayId = 0;
        } else {
            this.displayId = displayId;
        }

        this.displayName = displayName;
        this.resolutionHorizontal = width;
        this.resolutionVertical = height;
        this.refreshRate = rate;
    }

    /**
     * This direct constructor does no mask check and takes every field as given.
     */
    public CachedDisplay(int displayId, String displayName, int width, int height, float rate)
    {
        this.displayId = displayId;
        this.displayName = displayName;
        this.resolutionHorizontal = width;
        this.resolutionVertical = height;
        this.refreshRate = rate;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (!(other instanceof CachedDisplay))
            return false;

        CachedDisplay otherDisp = (CachedDisplay) other;

        if (displayId != otherDisp.displayId)
            return false;

        if (!Intrinsics.areEqual(displayName, otherDisp.displayName))
            return false;

        if (resolutionHorizontal != otherDisp.resolutionHorizontal)
            return false;

        if (resolutionVertical != otherDisp.resolutionVertical)
            return false;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode below, so equal objects hash alike.
        if (Float.compare(refreshRate, otherDisp.refreshRate) != 0)
            return false;

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Folds the fields in declaration order, multiplying by 31 at each step: hash = ((((id*31
        // + name)*31 + width)*31 + height)*31 + rate), using each field's own hash. For example,
        // id 1, width 2 and height 3 contribute 923521 + 1922 + 93 before the name and rate terms.
        int hash = Integer.hashCode(displayId);

        hash = (hash * 31 + displayName.hashCode()) * 31;
        hash = (hash + Integer.hashCode(resolutionHorizontal)) * 31;
        hash = (hash + Integer.hashCode(resolutionVertical)) * 31;
        hash += Float.hashCode(refreshRate);

        return hash;
    }

    @Override
    public final String toString()
    {
        return "CachedDisplay(displayId=" + displayId +
                                   ", displayName=" + displayName +
                   ", resolutionHorizontal=" + resolutionHorizontal +
                     ", resolutionVertical=" + resolutionVertical +
                            ", refreshRate=" + refreshRate + ')';
    }
}
