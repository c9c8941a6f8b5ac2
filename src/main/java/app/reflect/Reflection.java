/*
 * Chooses which ReflectionFactory backs IMPL once, at class initialisation. It uses a
 * FullReflectionFactory instance if one can be created and cast, and a plain ReflectionFactory
 * otherwise. The two helpers build a type for a class with no type argument or with one, always
 * passing false as the last flag.
 */
package app.reflect;

import java.util.Collections;

import meta.TypeArgument;
import meta.TypeRef;

import runtime.FullReflectionFactory;

public abstract class Reflection {
    public static final ReflectionFactory IMPL;

    static {
        ReflectionFactory factory = null;
        try {
            // keeps ClassNotFoundException a legal entry of the catch below
            if (false) {
                throw (ClassNotFoundException) null;
            }
            factory = (ReflectionFactory) FullReflectionFactory.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        // Any caught failure leaves factory null, which selects the basic factory.
        if (factory == null) {
            factory = new ReflectionFactory();
        }
        IMPL = factory;
    }

    public static TypeRef typeOfClass(Class klass) {
        ReflectionFactory factory = IMPL;
        return factory.typeOf(factory.classOf(klass), Collections.EMPTY_LIST, false);
    }

    public static TypeRef typeOfClassWithArg(Class klass, TypeArgument typeArg) {
        ReflectionFactory factory = IMPL;
        return factory.typeOf(factory.classOf(klass), Collections.singletonList(typeArg), false);
    }
}
