/*
 * Creates a fresh 2048-char array on each q() call and keeps none, so A() only null-checks what it
 * receives.
 */
package app.text;

import c9.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class CharBufferFactory implements d_2 {

    public CharBufferFactory() {
    }

    @Override
    public final Object q() {
        return new char[2048];
    }

    @Override
    public final void a() {
    }

    @Override
    public final void A(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "instance");
    }
}
