/*
 * Base for property references that adds a synthetic flag to the callable base. For synthetic
 * properties, getReflected returns this reference and computeReflectedOrSelf throws
 * UnsupportedOperationException. Otherwise the cached base lookup is used, and a self result
 * throws ReflectionNotSupportedError. Equality compares owner container, name, signature and
 * receiver, or defers to the reflected form for other property members. toString prefers the
 * reflected text.
 */
package app.reflect;

import meta.CallableMember;
import meta.PropertyMember;

import runtime.ReflectionNotSupportedError;

import util.TextHelper;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements PropertyMember {
    public final boolean isSyntheticProperty;

    /**
     * The third and fourth arguments reach the base as name and signature in that order; bit 0 of
     * flags marks top-level, bit 1 synthetic, e.g. 3 sets both.
     */
    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isSyntheticProperty = (flags & 2) == 2;
    }

    @Override
    public final CallableMember getReflected() {
        // Synthetic properties bypass both the lookup and the cache and stand for themselves.
        if (this.isSyntheticProperty) {
            return this;
        }
        return super.getReflected();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReferenceBase = (PropertyReferenceBase) other;
            // getOwnerKotlin is dereferenced here and returns null for a null owner, so comparing
            // requires an owner class.
            return getOwnerKotlin().equals(propertyReferenceBase.getOwnerKotlin()) && this.name.equals(propertyReferenceBase.name) && this.signature.equals(propertyReferenceBase.signature) && Intrinsics.areEqual(this.receiver, propertyReferenceBase.receiver);
        }
        if (other instanceof PropertyMember) {
            // A property member of a different class decides equality against this reference's
            // reflected form.
            return other.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The owner container's hash times 31 goes with the name into mixHash, and the signature's
        // hash is added. Like equals, this requires a non-null owner.
        return this.signature.hashCode() + TextHelper.mixHash(getOwnerKotlin().hashCode() * 31, this.name, 31);
    }

    @Override
    public final PropertyMember computeReflectedOrSelf() {
        if (this.isSyntheticProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        CallableMember reflected = getReflected();
        if (reflected == this) {
            throw new ReflectionNotSupportedError();
        }
        return (PropertyMember) reflected;
    }

    @Override
    public final String toString() {
        CallableMember reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        // The fallback text is "property ", then the name, then the availability note, for example
        // "property size (Kotlin reflection is not available)".
        StringBuilder sb = new StringBuilder();
        sb.append("property ");
        return TextHelper.appendAndBuild(sb, this.name, " (Kotlin reflection is not available)");
    }
}
