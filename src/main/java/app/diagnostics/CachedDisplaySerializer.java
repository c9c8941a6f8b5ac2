/*
 * Serializer for CachedDisplay with five elements in a fixed index order: displayId, displayName,
 * resolutionHorizontal, resolutionVertical and refreshRate. Encoding always writes the name, both
 * resolutions and the rate. It skips displayId when the id is 0 and the format does not ask for
 * defaults. Decoding accepts elements in any order and sets one bit per element seen (1, 2, 4, 8
 * and 16 for indexes 0 to 4). It passes that mask to CachedDisplay, which requires the last four
 * elements.
 */
package app.diagnostics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class CachedDisplaySerializer implements GeneratedSerializer {
    public static final CachedDisplaySerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        CachedDisplaySerializer $serializer = new CachedDisplaySerializer();

        INSTANCE = $serializer;

        PluginGeneratedSerialDescriptor descriptor$0 = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.Display.CachedDisplay", $serializer, 5);

        // true marks displayId as optional, which lets the encoder omit it and the decoder accept
        // input without it.
        descriptor$0.addElement("displayId", true);
        descriptor$0.addElement("displayName", false);
        descriptor$0.addElement("resolutionHorizontal", false);
        descriptor$0.addElement("resolutionVertical", false);
        descriptor$0.addElement("refreshRate", false);

        descriptor = descriptor$0;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = new KSerializer[5];

        kSerializerArr[0] = IntSerializer.INSTANCE;
        kSerializerArr[1] = StringSerializer.INSTANCE;
        kSerializerArr[2] = IntSerializer.INSTANCE;
        kSerializerArr[3] = IntSerializer.INSTANCE;
        kSerializerArr[4] = FloatSerializer.INSTANCE;

        return kSerializerArr;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CachedDisplay value = (CachedDisplay) obj;

        Intrinsics.checkNotNullParameter(value, "value");

        // Only this element is compared against its default, so its value is read out first.
        int displayId = value.displayId;

        SerialDescriptor descriptor = CachedDisplaySerializer.descriptor;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        // With default settings, a display with id 0 is written without displayId. Decoding that
        // output leaves bit 0 clear, and CachedDisplay restores 0, so the round trip keeps the
        // value.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || displayId != 0) {
            compositeEncoder.encodeIntElement(descriptor, 0, displayId);
        }

        compositeEncoder.encodeStringElement(descriptor, 1, value.displayName);
        compositeEncoder.encodeIntElement(descriptor, 2, value.resolutionHorizontal);
        compositeEncoder.encodeIntElement(descriptor, 3, value.resolutionVertical);

        compositeEncoder.encodeFloatElement(descriptor, 4, value.refreshRate);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The locals start at the field defaults, so a skipped displayId arrives as 0. Any other
        // missing element is caught by the constructor's mask check.
        int displayId = 0;
        boolean decoding = true;
        String displayName = null;
        int resolutionHorizontal = 0;
        int resolutionVertical = 0;
        float refreshRate = 0.f;
        int bitMask = 0;

        SerialDescriptor descriptor = CachedDisplaySerializer.descriptor;

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);

            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                if (elementIndex != 4) {
                                    // An index outside 0 to 4 is not part of this descriptor and
                                    // aborts decoding.
                                    throw new UnknownFieldException(elementIndex);
                                }

                                // Worked masks: all five elements give 31. Without displayId the
                                // mask is 30, which passes. Without refreshRate it is 15; its bits
                                // 1 to 4 give 14, which triggers the missing-field error.
                                refreshRate = compositeDecoder.decodeFloatElement(descriptor, 4);
                                bitMask |= 16;
                                continue;
                            }

                            resolutionVertical = compositeDecoder.decodeIntElement(descriptor, 3);
                            bitMask |= 8;
                            continue;
                        }

                        resolutionHorizontal = compositeDecoder.decodeIntElement(descriptor, 2);
                        bitMask |= 4;
                        continue;
                    }

                    displayName = compositeDecoder.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    continue;
                }

                displayId = compositeDecoder.decodeIntElement(descriptor, 0);
                bitMask |= 1;
                continue;
            }

            // Index -1 (CompositeDecoder.DECODE_DONE) ends the loop.
            decoding = false;
        }

        compositeDecoder.endStructure(descriptor);
        return new CachedDisplay(bitMask, displayId, displayName, resolutionHorizontal, resolutionVertical, refreshRate);
    }
}
