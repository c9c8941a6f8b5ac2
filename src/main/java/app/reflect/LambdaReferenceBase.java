/*
 * Serializable value object for a reference. It stores receiver, owner, name, signature and arity,
 * plus a top-level flag decoded from the flags and the remaining flag bits. equals compares all
 * seven fields, hashCode mixes the same seven in a fixed order, and toString delegates to
 * Reflection.IMPL.renderReference.
 */
package app.reflect;

import java.io.Serializable;

import util.TextHelper;

public abstract class LambdaReferenceBase implements Arity, Serializable {
    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean topLevel;

    public final int arity;

    public final int flags;

    public LambdaReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The lowest flag bit marks a top-level function.
        this.topLevel = (flags & 1) == 1;
        this.arity = arity;
        // The remaining flags sit above the top-level bit, e.g. 5 becomes 2.
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other type give false.
        if (!(obj instanceof LambdaReferenceBase)) {
            return false;
        }
        LambdaReferenceBase that = (LambdaReferenceBase) obj;
        return this.topLevel == that.topLevel
                && this.arity == that.arity
                && this.flags == that.flags
                && Intrinsics.areEqual(this.receiver, that.receiver)
                && this.owner.equals(that.owner)
                && this.name.equals(that.name)
                && this.signature.equals(that.signature);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        int result;
        Object obj = this.receiver;
        if (obj != null) {
            result = obj.hashCode();
        } else {
            result = 0;
        }
        result = result * 31;
        // owner is dereferenced without a null check, so hashCode and equals require a non-null
        // owner.
        result = result + this.owner.hashCode();
        int result2 = TextHelper.mixHash(result * 31, this.name, 31);
        int result3 = TextHelper.mixHash(result2, this.signature, 31);
        int topLevelHash;
        if (this.topLevel) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            topLevelHash = 1231;
        } else {
            topLevelHash = 1237;
        }
        // Worked example: topLevel true, result3 10, arity 2 and flags 0 give ((1231+10)*31+2)*31
        // = 38473*31 = 1192663. Larger inputs wrap around in int arithmetic.
        return ((topLevelHash + result3) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        return Reflection.IMPL.renderReference(this);
    }
}
