/*
 * Builds a static list of providers once, at class initialisation. It drains an iterator over a
 * single BuiltinProvider into that list.
 */
package app.content;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import providers.BuiltinProvider;

import app.reflect.Intrinsics;

import sequences.SequenceUtils;

public abstract class ProviderRegistry {
    public static final List SERVICES;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new BuiltinProvider()).iterator();
        } catch (Throwable th) {
            // A failure while creating the provider is rethrown as ServiceConfigurationError with
            // the original cause attached, so class initialisation fails.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Intrinsics.checkResult(iterator, "iterator(...)");
        SERVICES = SequenceUtils.toList(SequenceUtils.asSequence(iterator));
    }
}
