/*
 * Converts BatteryDisplayInfo to and from kotlinx.serialization's structured form by hand. The
 * static descriptor fixes six required elements at indices 0 to 5, and childSerializers, serialize
 * and deserialize all rely on that same order, so adding or moving a field means changing all four
 * together. deserialize records which fields it saw in a bit mask and passes that mask, with the
 * values, to BatteryDisplayInfo's constructor.
 */
package app.diagnostics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BatteryDisplayInfoSerializer implements GeneratedSerializer {
    public static final BatteryDisplayInfoSerializer INSTANCE = new BatteryDisplayInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 6 has to match the number of addElement calls below; each element is added as
        // not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.Battery.BatteryDisplayInfo", INSTANCE, 6);
        pluginDescriptor.addElement("chargeLevel", false);
        pluginDescriptor.addElement("status", false);
        pluginDescriptor.addElement("cycleCount", false);
        pluginDescriptor.addElement("chargeNow", false);
        pluginDescriptor.addElement("chargeFull", false);
        pluginDescriptor.addElement("designCapacity", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Types in index order: chargeLevel int, status String, cycleCount int, then the three
        // charge figures as double.
        KSerializer[] serializers = new KSerializer[6];
        serializers[0] = IntSerializer.INSTANCE;
        serializers[1] = StringSerializer.INSTANCE;
        serializers[2] = IntSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[3] = doubleSerializer;
        serializers[4] = doubleSerializer;
        serializers[5] = doubleSerializer;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BatteryDisplayInfo info = (BatteryDisplayInfo) value;
        SerialDescriptor descriptor = BatteryDisplayInfoSerializer.descriptor;
        // Writes every field in index order, so the encoded output always lists the six keys in
        // this order.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, info.chargeLevel);
        output.encodeStringElement(descriptor, 1, info.status);
        output.encodeIntElement(descriptor, 2, info.cycleCount);
        output.encodeDoubleElement(descriptor, 3, info.chargeNow);
        output.encodeDoubleElement(descriptor, 4, info.chargeFull);
        output.encodeDoubleElement(descriptor, 5, info.designCapacity);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BatteryDisplayInfoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit n is set when element n is decoded, so a record missing only status ends with 0x3D
        // instead of 0x3F; absent fields keep 0, 0.0 or null.
        int seenMask = 0;
        int chargeLevel = 0;
        int cycleCount = 0;
        String status = null;
        double chargeNow = 0.0;
        double chargeFull = 0.0;
        double designCapacity = 0.0;
        int decoding = 1;
        while (decoding != 0) {
            // Indices come from key names, so fields may arrive in any order; -1 means there are
            // no more elements.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    chargeLevel = input.decodeIntElement(descriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    status = input.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    cycleCount = input.decodeIntElement(descriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    chargeNow = input.decodeDoubleElement(descriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    chargeFull = input.decodeDoubleElement(descriptor, 4);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    designCapacity = input.decodeDoubleElement(descriptor, 5);
                    seenMask |= 0x20;
                    continue;
                default:
                    // Any index outside 0 to 5 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Missing fields are not checked here; the constructor receives the mask as its first
        // argument.
        return new BatteryDisplayInfo(seenMask, chargeLevel, status, cycleCount, chargeNow, chargeFull, designCapacity);
    }
}
