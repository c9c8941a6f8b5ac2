/*
 * Encodes and decodes LoginParams as a structure of two required strings, site at index 0 and lang
 * at index 1. deserialize loops over the element indices the decoder reports, keeps each value and
 * sets its bit. It then leaves it to the LoginParams constructor to reject input that lacks either
 * field.
 */
package app.diagnostics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LoginParamsSerializer implements GeneratedSerializer {
    public static final LoginParamsSerializer INSTANCE = new LoginParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are added as not optional, which matches the mask check in LoginParams.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.User.LoginParams", INSTANCE, 2);
        pluginDescriptor.addElement("site", false);
        pluginDescriptor.addElement("lang", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both children are strings, in index order.
        serializers[1] = serializers[0] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LoginParams loginParams = (LoginParams) value;
        SerialDescriptor descriptor = LoginParamsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Writes site before lang; this order follows the indices, not the order of the input.
        output.encodeStringElement(descriptor, 0, loginParams.site);
        output.encodeStringElement(descriptor, 1, loginParams.lang);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = LoginParamsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String site = null;
        int decoding = 1;
        int seenMask = 0;
        String lang = null;
        // Keys may come in any order, and the loop ends when the decoder returns -1.
        while (decoding != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    lang = input.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                }
                site = input.decodeStringElement(descriptor, 0);
                seenMask |= 1;
                continue;
            }
            decoding = 0;
        }
        input.endStructure(descriptor);
        // For example, {"lang":"en"} leaves site null and the mask at 2, so the constructor throws
        // for the missing site.
        return new LoginParams(seenMask, site, lang);
    }
}
