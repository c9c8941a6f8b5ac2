/*
 * A read-only property reference with no bound receiver that resolves through
 * Reflection.IMPL.property. Both get and invoke call the reflected getter with the object as the
 * single argument.
 */
package app.reflect;

import meta.CallableMember;
import meta.PropertyGetter;
import meta.ReadOnlyProperty;

import runtime.ReflectCaller;

public class PropertyReferenceImpl extends PropertyReferenceBase implements ReadOnlyProperty {
    public PropertyReferenceImpl(Class owner, String name, String signature, int flags) {
        super(NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final CallableMember computeReflected() {
        return Reflection.IMPL.property(this);
    }

    @Override
    public Object get(Object receiver) {
        PropertyGetter getter = getter();
        Object[] args = {receiver};
        return ((ReflectCaller) getter).call(args);
    }

    @Override
    public final Object invoke(Object instance) {
        return get(instance);
    }

    @Override
    public final PropertyGetter getter() {
        // Through computeReflectedOrSelf, this throws for synthetic properties or when reflection
        // returns this reference.
        return ((ReadOnlyProperty) computeReflectedOrSelf()).getter();
    }
}
