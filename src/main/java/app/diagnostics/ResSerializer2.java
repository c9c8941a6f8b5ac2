package app.diagnostics;

import cd.p1_2;

/**
 * Serializer for Res2: four fields in fixed order status, error, upload, download, with indices 0
 * to 3 shared by the descriptor, decoder and encoder.
 */
public final class ResSerializer2 implements cd.d0_2 {
    public static final ResSerializer2 INSTANCE = new ResSerializer2();
    private static final ad.g_2 descriptor;

    static {
        // The descriptor's serial name and field count of 4 must match the four b() calls below;
        // adding a field means changing all three places.
        cd.d1_2 obj = new cd.d1_2("com.teltario.myasus.bridges.NetworkBandwidthTest.Res", INSTANCE, 4);
        obj.b("status", false);
        obj.b("error", false);
        obj.b("upload", false);
        obj.b("download", false);
        descriptor = obj;
    }

    @Override
    public final ad.g_2 a() {
        return descriptor;
    }

    @Override
    public final yc.a_2[] b() {
        // Element serializers in index order: an int for status, a string for error, and doubles
        // for upload and download.
        return new yc.a_2[]{cd.l0_2.a, p1_2.a, cd.u_2.a, cd.u_2.a};
    }

    @Override
    public final java.lang.Object d(bd.b_2 decoder) {
        int status = 0;
        ad.g_2 desc = descriptor;
        bd.a_2 composite = decoder.v(desc);
        boolean reading = true;
        // bit mask of the fields that were read
        int mask = 0;
        double upload = 0.0d;
        double download = 0.0d;
        String error = null;
        while (reading) {
            // The decoder may return fields in any order; -1 marks the end of the object, and any
            // index above 3 is rejected.
            int index = composite.a(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                status = composite.j(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                error = composite.o(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                upload = composite.e(desc, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new ed.q_2(index);
                }
                download = composite.e(desc, 3);
                mask |= 8;
            }
        }
        composite.n(desc);
        // The mask goes to Res2, which fails unless all four bits (15) are set, so a missing field
        // raises there and not here.
        return new Res2(mask, status, error, upload, download);
    }

    @Override
    public final void c(ed.b0_2 encoder, java.lang.Object obj) {
        Res2 value2 = (Res2) obj;
        s9.i_2.e(value2, "value");
        ad.g_2 desc = descriptor;
        ed.b0_2 composite = encoder.a(desc);
        // Fields are written in index order, each tagged with the same indices the decoder
        // expects.
        composite.m(0, value2.status, desc);
        composite.u(desc, 1, value2.error);
        composite.g(desc, 2, value2.uploadMbps);
        composite.g(desc, 3, value2.downloadMbps);
        composite.v(desc);
    }
}
