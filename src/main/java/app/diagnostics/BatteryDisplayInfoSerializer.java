package app.diagnostics;

import cd.p1_2;

/**
 * Fields are indexed 0 to 5 in this order; encode, decode and the serializer array must stay
 * aligned.
 */
public final class BatteryDisplayInfoSerializer implements cd.d0_2 {
    public static final BatteryDisplayInfoSerializer INSTANCE = new BatteryDisplayInfoSerializer();
    private static final ad.g_2 descriptor;

    static {
        cd.d1_2 pluginDescriptor = new cd.d1_2("com.teltario.myasus.bridges.Battery.BatteryDisplayInfo", INSTANCE, 6);
        pluginDescriptor.b("chargeLevel", false);
        pluginDescriptor.b("status", false);
        pluginDescriptor.b("cycleCount", false);
        pluginDescriptor.b("chargeNow", false);
        pluginDescriptor.b("chargeFull", false);
        pluginDescriptor.b("designCapacity", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final ad.g_2 a() {
        return descriptor;
    }

    @Override
    public final yc.a_2[] b() {
        yc.a_2[] serializers = new yc.a_2[6];
        // Indexes 0 and 2 are ints, 1 a string, and 3 to 5 doubles.
        cd.l0_2 intSerializer = (cd.l0_2) (serializers[0] = cd.l0_2.a);
        serializers[1] = p1_2.a;
        serializers[2] = intSerializer;
        cd.u_2 doubleSerializer = cd.u_2.a;
        serializers[3] = doubleSerializer;
        serializers[4] = doubleSerializer;
        serializers[5] = doubleSerializer;
        return serializers;
    }

    @Override
    public final void c(ed.b0_2 encoder, Object value) {
        BatteryDisplayInfo info = (BatteryDisplayInfo) value;
        ad.g_2 descriptor = BatteryDisplayInfoSerializer.descriptor;
        ed.b0_2 output = encoder.a(descriptor);
        output.m(0, info.chargeLevel, descriptor);
        output.u(descriptor, 1, info.status);
        output.m(2, info.cycleCount, descriptor);
        output.g(descriptor, 3, info.chargeNow);
        output.g(descriptor, 4, info.chargeFull);
        output.g(descriptor, 5, info.designCapacity);
        output.v(descriptor);
    }

    @Override
    public final Object d(bd.b_2 decoder) {
        ad.g_2 descriptor = BatteryDisplayInfoSerializer.descriptor;
        bd.a_2 input = decoder.v(descriptor);
        // Absent numbers stay 0 and status stays null; the constructor decides whether the mask is
        // complete.
        int seenMask = 0;
        int chargeLevel = 0;
        int cycleCount = 0;
        String status = null;
        double chargeNow = 0.0;
        double chargeFull = 0.0;
        double designCapacity = 0.0;
        int decoding = 1;
        while (decoding != 0) {
            // Index -1 ends decoding; each case sets one bit, so a full object gives mask 0x3F,
            // that is 63.
            int index = input.a(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    chargeLevel = input.j(descriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    status = input.o(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    cycleCount = input.j(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    chargeNow = input.e(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    chargeFull = input.e(descriptor, 4);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    designCapacity = input.e(descriptor, 5);
                    seenMask |= 0x20;
                    continue;
                default:
                    // An index outside 0 to 5 is rejected as unknown.
                    throw new ed.q_2(index);
            }
        }
        input.n(descriptor);
        return new BatteryDisplayInfo(seenMask, chargeLevel, status, cycleCount, chargeNow, chargeFull, designCapacity);
    }
}
