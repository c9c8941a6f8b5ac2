/*
 * Serializer for Params with one optional boolean element, externalOnly, at index 0. Encoding
 * leaves the element out when it is false, unless the format asks for defaults. Decoding records
 * in bit 0 of a mask whether the element appeared. It passes that mask, with the value, to the
 * Params constructor.
 */
package app.diagnostics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ParamsSerializer implements GeneratedSerializer
{
    public static final ParamsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ParamsSerializer $serializer = new ParamsSerializer();
        INSTANCE = $serializer;

        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.Display.Params", $serializer, 1);

        // true makes the element optional, so input without externalOnly is accepted.
        desc.addElement("externalOnly", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers()
    {
        return new KSerializer[] { BooleanSerializer.INSTANCE };
    }

    @Override
    public final void serialize(Encoder encoder, Object value)
    {
        Params self = (Params) value;

        Intrinsics.checkNotNullParameter(self, "value");
        boolean externalOnly = self.externalOnly;

        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        // For example, with default settings in JSON, false is written as an empty object and true
        // as {"externalOnly":true}.
        if (enc.shouldEncodeElementDefault(desc, 0) || externalOnly) {
            enc.encodeBooleanElement(desc, 0, externalOnly);
        }

        enc.endStructure(desc);
    }

    @Override
    public  final Object deserialize(Decoder decoder)
    {
        boolean externalOnly;
        int bitMask;
        boolean decoding;
        int dec;

        decoding = true;
        bitMask = 0;
        // false is the value used when the input omits the element; bitMask then stays 0.
        externalOnly = false;

        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);

        while (decoding)
        {
            dec = compositeDecoder.decodeElementIndex(desc);

            // -1 is CompositeDecoder.DECODE_DONE.
            if (dec == -1) {
                decoding = false;

            } else if (dec == 0) {
                externalOnly = compositeDecoder.decodeBooleanElement(desc, 0);
                bitMask |= 1;

            } else {
                // Only index 0 exists in this descriptor, so any other index aborts decoding.
                throw new UnknownFieldException(dec);
            }
        }

        compositeDecoder.endStructure(desc);

        // For example, {"externalOnly":true} arrives here as mask 1 with true, and an empty object
        // as mask 0 with false.
        return new Params(bitMask, externalOnly);
    }
}
