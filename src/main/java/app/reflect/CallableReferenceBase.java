/*
 * Common base for callable references. It keeps the receiver, owning class, name, signature and
 * top-level flag, and caches the reflected form computed by the subclass. getOwnerKotlin turns the
 * owner into a package container or a class container through Reflection.IMPL, chosen by the
 * top-level flag. getTypeParameters forwards to computeReflectedOrSelf.
 */
package app.reflect;

import java.io.Serializable;
import java.util.List;

import meta.CallableMember;
import meta.DeclarationContainer;

public abstract class CallableReferenceBase implements CallableMember, Serializable {
    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean topLevel;

    /**
     * Transient, so it is not serialized and is computed again on first use after deserialisation.
     */
    public transient CallableMember reflectedCache;

    public CallableReferenceBase(Object receiverInput, Class ownerCls, String nameStr,
            String sigStr, boolean topLevelFlag) {
        this.receiver = receiverInput;
        this.owner = ownerCls;
        this.name = nameStr;
        this.signature = sigStr;
        this.topLevel = topLevelFlag;
    }

    public abstract CallableMember computeReflected();

    public abstract CallableMember computeReflectedOrSelf();

    public CallableMember getReflected() {
        CallableMember cache = this.reflectedCache;
        // The first call runs computeReflected and stores the result; later calls return the
        // stored value.
        if (cache == null) {
            cache = computeReflected();
            this.reflectedCache = cache;
        }
        return cache;
    }

    public final DeclarationContainer getOwnerKotlin() {
        Class cls = this.owner;
        // A reference with no owner class has no container and yields null.
        if (cls == null) {
            return null;
        }
        if (this.topLevel) {
            return Reflection.IMPL.packageOf(cls);
        }
        return Reflection.IMPL.classOf(cls);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List getTypeParameters() {
        return computeReflectedOrSelf().getTypeParameters();
    }
}
