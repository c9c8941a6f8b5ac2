package app.diagnostics;

import cd.p1_2;

/**
 * Field order here fixes the indexes used in encode and decode: site is 0, lang is 1.
 */
public final class LoginParamsSerializer implements cd.d0_2 {
    public static final LoginParamsSerializer INSTANCE = new LoginParamsSerializer();
    private static final ad.g_2 descriptor;

    static {
        cd.d1_2 pluginDescriptor = new cd.d1_2("com.teltario.myasus.bridges.User.LoginParams", INSTANCE, 2);
        pluginDescriptor.b("site", false);
        pluginDescriptor.b("lang", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ad.g_2 a() {
        return descriptor;
    }

    @Override
    public final yc.a_2[] b() {
        yc.a_2[] serializers = new yc.a_2[2];
        // Both fields use the string serializer.
        serializers[1] = serializers[0] = p1_2.a;
        return serializers;
    }

    @Override
    public final void c(ed.b0_2 encoder, Object value) {
        LoginParams loginParams = (LoginParams) value;
        ad.g_2 descriptor = LoginParamsSerializer.descriptor;
        ed.b0_2 output = encoder.a(descriptor);
        output.u(descriptor, 0, loginParams.site);
        output.u(descriptor, 1, loginParams.lang);
        output.v(descriptor);
    }

    @Override
    public final Object d(bd.b_2 decoder) {
        ad.g_2 descriptor = LoginParamsSerializer.descriptor;
        bd.a_2 input = decoder.v(descriptor);
        String site = null;
        int decoding = 1;
        int seenMask = 0;
        String lang = null;
        // Reads fields in any order until index -1; each present field sets its bit, so both
        // present gives mask 3.
        while (decoding != 0) {
            int index = input.a(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 is rejected as unknown.
                        throw new ed.q_2(index);
                    }
                    lang = input.o(descriptor, 1);
                    seenMask |= 2;
                    continue;
                }
                site = input.o(descriptor, 0);
                seenMask |= 1;
                continue;
            }
            decoding = 0;
        }
        input.n(descriptor);
        // The constructor checks the mask, so a missing field fails there rather than here.
        return new LoginParams(seenMask, site, lang);
    }
}
