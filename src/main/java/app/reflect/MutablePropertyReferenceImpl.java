/*
 * A mutable property reference with no bound receiver, whose reflected form comes from
 * Reflection.IMPL.mutableProperty. Reading calls the reflected getter with the given object as its
 * only argument, and invoke does the same as get. getter and setter go through
 * computeReflectedOrSelf, so they throw when the property is synthetic or reflection returns this
 * reference.
 */
package app.reflect;

import meta.CallableMember;
import meta.MutableMember;
import meta.MutableProperty;
import meta.PropertyGetter;
import meta.PropertySetter;

import runtime.ReflectCaller;

public final class MutablePropertyReferenceImpl extends PropertyReferenceBase implements MutableProperty, MutableMember {
    public MutablePropertyReferenceImpl(Class owner, String name, String signature, int flags) {
        super(NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final CallableMember computeReflected() {
        return Reflection.IMPL.mutableProperty(this);
    }

    @Override
    public final Object get(Object obj) {
        PropertyGetter getter = getter();
        Object[] args = {obj};
        // The getter is cast to ReflectCaller and receives the object wrapped in a one-element
        // array.
        return ((ReflectCaller) getter).call(args);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final PropertyGetter getter() {
        return ((MutableProperty) computeReflectedOrSelf()).getter();
    }

    @Override
    public final PropertySetter setter() {
        return ((MutableProperty) computeReflectedOrSelf()).setter();
    }
}
