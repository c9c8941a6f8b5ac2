/*
 * Converts AuthorizeResponse to and from two string elements, 0 for state and 1 for code, named in
 * the static block. c writes state and then code. d collects whichever indices arrive until -1,
 * one bit each, and the AuthorizeResponse flags constructor rejects a result that lacks either.
 */
package app.lanralix;

import cd.d0_2;
import cd.d1_2;
import cd.p1_2;

import ed.b0_2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeResSerializer implements d0_2 {

    public static final AuthorizeResSerializer instance;

    private static final ad.g_2 descriptor;

    @Override
    public final ad.g_2 a() {
        return descriptor;
    }

    @Override
    public final yc.a_2[] b() {
        yc.a_2 serializer = p1_2.a;
        return new yc.a_2[] {
            serializer,
            serializer,
        };
    }

    @Override
    public final void c(b0_2 encoder, Object value) {
        AuthorizeResponse response = (AuthorizeResponse)value;
        // Null is rejected before encoder.a is called.
        Intrinsics.checkNotNullParameter(response, "value");
        ad.g_2 descriptor = AuthorizeResSerializer.descriptor;
        b0_2 output = encoder.a(descriptor);

        output.u(descriptor, 0, response.state);
        output.u(descriptor, 1, response.code);

        output.v(descriptor);
    }

    @Override
    public final Object d(bd.b_2 decoder) {
        ad.g_2 descriptor = AuthorizeResSerializer.descriptor;

        bd.a_2 input = decoder.v(descriptor);
        
        String state = null;
        String code = null;
        // one bit per field that has been read
        int flags = 0;

        int next;
        boolean run = true;
        // read fields until the decoder reports the end (-1)
        do {
            // Example: index 1, then 0, then -1 sets flags to 0x02 and then 0x03, which the
            // constructor accepts; a repeated index just overwrites its value.
            next = input.a(descriptor);
            switch (next) {
            case -1:
                run = false;
                break;
            case 0:
                state = input.o(descriptor, 0);
                flags |= 0x01;
                break;
            case 1:
                code = input.o(descriptor, 1);
                flags |= 0x02;
                break;
            default:
                // Any index other than -1, 0 or 1 aborts decoding with ed.q_2 holding that index.
                throw new ed.q_2(next);
            }
        } while (run);

        input.n(descriptor);
        return new AuthorizeResponse(
            flags,
            state,
            code
        );
    }

    static {
        instance = new AuthorizeResSerializer();
        // instance is assigned first because d1_2 takes it; descriptor is set only after both
        // names have been added.
        d1_2 serializer =
            new d1_2("com.teltario.api.lanralix.v1.Authorize.Res", instance, 2);

        serializer.b("state", false);
        serializer.b("code", false);
        descriptor = serializer;
    }
}
