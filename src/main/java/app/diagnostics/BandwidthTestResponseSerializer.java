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

/**
 * Serializer for BandwidthTestResponse: four fields in fixed order status, error, upload,
 * download, with indices 0 to 3 shared by the descriptor, decoder and encoder.
 */
public final class BandwidthTestResponseSerializer implements GeneratedSerializer<BandwidthTestResponse> {
    /**
     * INSTANCE is initialized before the static block runs, so the descriptor built there already
     * refers to it.
     */
    public static final BandwidthTestResponseSerializer INSTANCE = new BandwidthTestResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor's serial name and field count of 4 must match the four addElement calls
        // below; adding a field means changing all three places.
        PluginGeneratedSerialDescriptor obj = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.NetworkBandwidthTest.Res", INSTANCE, 4);
        // false marks each element as not optional, so none may be left out when decoding.
        obj.addElement("status", false);
        obj.addElement("error", false);
        // The JSON keys "upload" and "download" differ from the Java fields uploadMbps and
        // downloadMbps; renaming here changes the wire format.
        obj.addElement("upload", false);
        obj.addElement("download", false);
        descriptor = obj;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Element serializers in index order: an int for status, a string for error, and doubles
        // for upload and download.
        return new KSerializer<?>[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final BandwidthTestResponse deserialize(Decoder decoder) {
        int status = 0;
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean reading = true;
        // bit mask of the fields that were read
        int mask = 0;
        double upload = 0.0d;
        double download = 0.0d;
        // error stays null if index 1 never arrives; the constructor's mask check then throws
        // before that null is stored.
        String error = null;
        while (reading) {
            // The decoder may return fields in any order; -1 marks the end of the object, and any
            // index above 3 is rejected.
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A field that appears twice is decoded again and the later value wins; its mask
                // bit is simply set again.
                status = composite.decodeIntElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                error = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                upload = composite.decodeDoubleElement(desc, 2);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                download = composite.decodeDoubleElement(desc, 3);
                mask |= 8;
            }
        }
        composite.endStructure(desc);
        // The mask goes to BandwidthTestResponse, which fails unless all four bits (15) are set,
        // so a missing field raises there and not here.
        return new BandwidthTestResponse(mask, status, error, upload, download);
    }

    @Override
    public final void serialize(Encoder encoder, BandwidthTestResponse value2) {
        // A null value fails here, before any structure is begun on the encoder.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value2, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Fields are written in index order, each tagged with the same indices the decoder
        // expects.
        composite.encodeIntElement(desc, 0, value2.status);
        composite.encodeStringElement(desc, 1, value2.error);
        composite.encodeDoubleElement(desc, 2, value2.uploadMbps);
        composite.encodeDoubleElement(desc, 3, value2.downloadMbps);
        composite.endStructure(desc);
    }
}
