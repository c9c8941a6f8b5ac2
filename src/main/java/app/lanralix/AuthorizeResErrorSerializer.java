/*
 * Converts AuthorizeErrorResponse to and from two string elements, 0 for error and 1 for
 * error_description, as named in the static block. c writes both fields under their indices. d
 * reads indices until it gets -1, marks each as a bit, and leaves it to the AuthorizeErrorResponse
 * flags constructor to reject input that lacks either field.
 */
package app.lanralix;

import cd.d0_2;
import cd.d1_2;
import cd.p1_2;

import ed.b0_2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeResErrorSerializer implements d0_2 {

    public static final AuthorizeResErrorSerializer instance;

    private static final ad.g_2 descriptor;

    @Override
    public final ad.g_2 a() {
        return descriptor;
    }

    @Override
    public final yc.a_2[] b() {
        // Two entries, matching the two elements registered on the descriptor.
        yc.a_2 serializer = p1_2.a;
        return new yc.a_2[] {
            serializer,
            serializer,
        };
    }

    @Override
    public final void c(b0_2 encoder, Object value) {
        AuthorizeErrorResponse errorResponse = (AuthorizeErrorResponse)value;
        // A null value is rejected before anything is written.
        Intrinsics.checkNotNullParameter(errorResponse, "value");
        ad.g_2 descriptor = AuthorizeResErrorSerializer.descriptor;
        b0_2 output = encoder.a(descriptor);

        output.u(descriptor, 0, errorResponse.error);
        output.u(descriptor, 1, errorResponse.errorDescription);

        output.v(descriptor);
    }

    @Override
    public final Object d(bd.b_2 decoder) {
        ad.g_2 descriptor = AuthorizeResErrorSerializer.descriptor;
        
        bd.a_2 input = decoder.v(descriptor);
        
        String error = null;
        String errorDescription = null;
        // one bit per field that has been read
        int flags = 0;

        int next;
        boolean run = true;
        // read fields until the decoder reports the end (-1)
        do {
            // Order is free, and a repeated index overwrites the earlier string. Example: index 0
            // alone followed by -1 gives flags 0x01, so the constructor rejects the missing
            // error_description.
            next = input.a(descriptor);
            switch (next) {
            case -1:
                run = false;
                break;
            case 0:
                error = input.o(descriptor, 0);
                flags |= 0x01;
                break;
            case 1:
                errorDescription = input.o(descriptor, 1);
                flags |= 0x02;
                break;
            default:
                // Any index other than 0 or 1 aborts decoding with ed.q_2 holding that index.
                throw new ed.q_2(next);
            }
        } while (run);

        input.n(descriptor);
        return new AuthorizeErrorResponse(
            flags,
            error,
            errorDescription
        );
    }

    static {
        instance = new AuthorizeResErrorSerializer();
        d1_2 serializer =
            new d1_2("com.teltario.api.lanralix.v1.Authorize.ResError", instance, 2);

        serializer.b("error", false);
        serializer.b("error_description", false);
        descriptor = serializer;
    }
}
