/*
 * Serializer for ReqSet with two required elements: a non-null string key at index 0 and a
 * nullable string value at index 1. Decoding collects them in any order and notes each in a bit
 * mask, 1 for key and 2 for value. It passes the mask to the ReqSet constructor; an explicit null
 * value still sets its bit.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ReqSetSerializer implements GeneratedSerializer {
    public static final ReqSetSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        ReqSetSerializer $serializer = new ReqSetSerializer();
        INSTANCE = $serializer;

        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.Storage.ReqSet", $serializer, 2);

        desc.addElement("key", false);
        desc.addElement("value", false);

        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers()
    {
        StringSerializer strSer = StringSerializer.INSTANCE;

        // the value may be null
        return new KSerializer[] {
            strSer,
            BuiltinSerializersKt.getNullable(strSer)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value)
    {
        ReqSet self = (ReqSet) value;

        Intrinsics.checkNotNullParameter(self, "value");

        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        enc.encodeStringElement(desc, 0, self.key);
        // A null value is written as an explicit null rather than left out, so the output always
        // carries both elements, for example {"key":"k","value":null} in JSON.
        enc.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, self.value);
        enc.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder)
    {
        boolean decoding = true;
        int bitMask = 0;
        String key;
        String value;

        // An absent element reaches the ReqSet constructor as null, with its bit clear.
        key = null;
        value = null;

        int dec;

        SerialDescriptor desc = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(desc);

        while (decoding)
        {
            dec = compositeDecoder.decodeElementIndex(desc);

            if (dec == -1)
            {
                decoding = false;

            } else if (dec == 0) {
                key = compositeDecoder.decodeStringElement(desc, 0);
                bitMask |= 1;

            } else if (dec == 1) {
                // The local's current value goes in as the previous value. A null in the input
                // decodes to null yet still sets bit 2, so {"key":"k","value":null} gives mask 3.
                value = (String) compositeDecoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value);
                bitMask |= 2;

            } else {
                // Indexes other than 0 and 1 are not in the descriptor.
                throw new UnknownFieldException(dec);
            }
        }

        compositeDecoder.endStructure(desc);

        return new ReqSet(bitMask, key, value);
    }
}
