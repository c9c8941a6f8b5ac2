/*
 * Converts AuthorizeRequest to and from six string elements, indexed 0 to 5 and named in the
 * static block. c writes each field under its index, between encoder.a and output.v. d reads
 * indices until it gets -1, records each index as a bit, and leaves it to the AuthorizeRequest
 * flags constructor to reject a set with a missing field. The indices in b, c and d and the order
 * of the name list must stay aligned.
 */
package app.lanralix;

import cd.d0_2;
import cd.d1_2;
import cd.p1_2;

import ed.b0_2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeReqSerializer implements d0_2 {

    public static final AuthorizeReqSerializer instance;

    private static final ad.g_2 descriptor;

    @Override
    public final ad.g_2 a() {
        return descriptor;
    }

    /**
     * One entry per element, in index order; the length must stay six to match the descriptor.
     */
    @Override
    public final yc.a_2[] b() {
        yc.a_2 serializer = p1_2.a;
        return new yc.a_2[] {
            serializer,
            serializer,
            serializer,
            serializer,
            serializer,
            serializer,
        };
    }

    @Override
    public final void c(b0_2 encoder, Object value) {
        AuthorizeRequest request = (AuthorizeRequest)value;
        // A null value is rejected here, before any element is written.
        Intrinsics.checkNotNullParameter(request, "value");
        ad.g_2 descriptor = AuthorizeReqSerializer.descriptor;
        b0_2 output = encoder.a(descriptor);

        // Index k pairs with the k-th name registered in the static block, so index 1 is
        // redirect_uri.
        output.u(descriptor, 0, request.responseType);
        output.u(descriptor, 1, request.redirectUri);
        output.u(descriptor, 2, request.scope);
        output.u(descriptor, 3, request.state);
        output.u(descriptor, 4, request.codeChallenge);
        output.u(descriptor, 5, request.codeChallengeMethod);
        
        output.v(descriptor);
    }

    @Override
    public final Object d(bd.b_2 decoder) {
        ad.g_2 descriptor = AuthorizeReqSerializer.descriptor;

        bd.a_2 input = decoder.v(descriptor);

        String responseType = null;
        String redirectUri = null;
        String scope = null;
        String state = null;
        String codeChallenge = null;
        String codeChallengeMethod = null;
        // one bit per field that has been read
        int flags = 0;

        int next;
        boolean run = true;
        // read fields until the decoder reports the end (-1)
        do {
            // Elements may arrive in any order; a repeated index overwrites the earlier value and
            // sets the same bit again.
            next = input.a(descriptor);
            switch (next) {
            case -1:
                run = false;
                break;
            case 0:
                responseType = input.o(descriptor, 0);
                flags |= 0x01;
                break;
            case 1:
                redirectUri = input.o(descriptor, 1);
                flags |= 0x02;
                break;
            case 2:
                scope = input.o(descriptor, 2);
                flags |= 0x04;
                break;
            case 3:
                state = input.o(descriptor, 3);
                flags |= 0x08;
                break;
            case 4:
                codeChallenge = input.o(descriptor, 4);
                flags |= 0x10;
                break;
            case 5:
                codeChallengeMethod = input.o(descriptor, 5);
                flags |= 0x20;
                break;
            default:
                throw new ed.q_2(next);
            }
        } while (run);

        input.n(descriptor);
        // Example: indices 0, 1, 2, 3 and 5 followed by -1 give flags 0x2f. That mask lacks 0x10,
        // so the constructor rejects it because code_challenge never arrived.
        return new AuthorizeRequest(
            flags,
            responseType,
            redirectUri,
            scope,
            state,
            codeChallenge,
            codeChallengeMethod
        );
    }

    static {
        instance = new AuthorizeReqSerializer();
        // instance is assigned first because d1_2 takes it; descriptor is assigned only after all
        // six names have been added.
        d1_2 serializer =
            new d1_2("com.teltario.api.lanralix.v1.Authorize.Req", instance, 6);

        serializer.b("response_type", false);
        serializer.b("redirect_uri", false);
        serializer.b("scope", false);
        serializer.b("state", false);
        serializer.b("code_challenge", false);
        serializer.b("code_challenge_method", false);
        descriptor = serializer;
    }
}
