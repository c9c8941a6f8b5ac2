/*
 * A function reference that adds an arity and a flags value to the callable base. Equality with
 * another such reference compares name, signature, flags, arity, receiver and owner container. For
 * any other function member, it defers to the reflected form. hashCode mixes the owner, name and
 * signature. toString prefers the reflected form's text and otherwise builds a fixed message.
 */
package app.reflect;

import format.TextJoin;

import meta.CallableMember;
import meta.FunctionMember;

import runtime.ReflectionNotSupportedError;

import util.TextHelper;

public abstract class FunctionReferenceImpl extends CallableReferenceBase implements Arity, FunctionMember {
    public final int arity;

    public final int flags;

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags, int reserved) {
        // Bit 0 of flags sets the base's top-level flag; for example, 1 or 3 mark a top-level
        // function.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = 0;
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        // Without a receiver argument, the shared NO_RECEIVER marker fills the receiver slot and
        // the reserved argument is 0.
        this(arity, NoReceiver.NO_RECEIVER, owner, name, signature, flags, 0);
    }

    @Override
    public final CallableMember computeReflected() {
        return Reflection.IMPL.function(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReferenceImpl) {
            FunctionReferenceImpl functionReferenceImpl = (FunctionReferenceImpl) obj;
            if (this.name.equals(functionReferenceImpl.name) && this.signature.equals(functionReferenceImpl.signature) && this.flags == functionReferenceImpl.flags && this.arity == functionReferenceImpl.arity && Intrinsics.areEqual(this.receiver, functionReferenceImpl.receiver)
                    && Intrinsics.areEqual(getOwnerKotlin(), functionReferenceImpl.getOwnerKotlin())) {
                return true;
            }
            return false;
        }
        // A function member of a different class is compared against this reference's reflected
        // form, with that member's equals doing the comparison.
        if (obj instanceof FunctionMember) {
            return obj.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        int result;
        if (getOwnerKotlin() == null) {
            result = 0;
        } else {
            result = getOwnerKotlin().hashCode();
        }
        // The hash starts from the owner container's hash, or 0 when there is none. It is
        // multiplied by 31, passed with the name and 31 to mixHash, and the signature's hash is
        // added.
        return TextHelper.mixHash(result * 31, this.name, 31) + this.signature.hashCode();
    }

    @Override
    public final CallableMember computeReflectedOrSelf() {
        CallableMember reflected = getReflected();
        // If reflection hands back this same reference, there is no separate reflected function,
        // so ReflectionNotSupportedError is thrown.
        if (reflected == this) {
            throw new ReflectionNotSupportedError();
        }
        return (FunctionMember) reflected;
    }

    @Override
    public final String toString() {
        CallableMember reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        // <init> is the JVM's name for constructors, so such references print as a constructor
        // rather than a named function.
        if ("<init>".equals(this.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return TextJoin.join("function ", this.name, " (Kotlin reflection is not available)");
    }
}
