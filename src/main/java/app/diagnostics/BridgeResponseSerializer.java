/*
 * Serializer for BridgeResponse whose shared descriptor lists two required string elements, id at
 * index 0 and data at index 1. serialize writes both, in that order, inside one structure.
 * deserialize accepts the elements in whatever order the decoder reports them and records each one
 * seen in a bit mask. It then hands the mask to the BridgeResponse constructor, which rejects an
 * object missing either field.
 */
package app.diagnostics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class BridgeResponseSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned in the static block before the descriptor is built, and the descriptor
     * is created with that same instance as its serializer.
     */
    public static final BridgeResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BridgeResponseSerializer $serializer = new BridgeResponseSerializer();

        INSTANCE = $serializer;

        PluginGeneratedSerialDescriptor descriptor$0 = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.AsusBridge.Res", $serializer, 2);

        // false marks the element as not optional, so input that omits it is not accepted.
        descriptor$0.addElement("id", false);
        descriptor$0.addElement("data", false);

        descriptor = descriptor$0;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow the descriptor indexes, and both use the plain non-null string
        // serializer.
        KSerializer[] kSerializerArr = new KSerializer[2];

        kSerializerArr[0] = StringSerializer.INSTANCE;
        kSerializerArr[1] = StringSerializer.INSTANCE;

        return kSerializerArr;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BridgeResponse value = (BridgeResponse) obj;

        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor descriptor = BridgeResponseSerializer.descriptor;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        compositeEncoder.encodeStringElement(descriptor, 0, value.id);
        compositeEncoder.encodeStringElement(descriptor, 1, value.data);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder)
    {
        // An absent field leaves its local null and its bit clear, so the constructor's mask check
        // fails instead of storing null.
        String id = null;
        boolean decoding = true;
        String data = null;
        int bitMask = 0;
        int i;

        SerialDescriptor descriptor = BridgeResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);

            if (elementIndex != -1) {
                String decStr; int i2;

                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        // Only indexes 0 and 1 exist in this descriptor.
                        throw new UnknownFieldException(elementIndex);
                    }

                    i2 = 2;
                    i = elementIndex;

                    decStr = compositeDecoder.decodeStringElement(descriptor, i);

                    // If the decoder reports the same index twice, the later value replaces the
                    // earlier one and the bit is simply set again.
                    data = decStr;
                    bitMask |= i2;

                    continue;
                }

                i2 = 1;
                i = elementIndex;

                decStr = compositeDecoder.decodeStringElement(descriptor, i);

                id = decStr;
                bitMask |= i2;

            } else {
                decoding = false;
            }
        }

        // The structure is closed before construction, so a missing-field error comes only after
        // the whole input object has been read.
        compositeDecoder.endStructure(descriptor);
        // BridgeResponse checks that both bits are set (mask 3) and throws otherwise.
        return new BridgeResponse(bitMask, id, data);
    }
}
