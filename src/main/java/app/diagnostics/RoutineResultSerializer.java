/*
 * Converts RoutineResult to and from a five-field structure through the generated-serializer
 * interface. A static block builds the descriptor once, with output as the only optional element.
 * serialize writes the fields in index order and may leave output out. deserialize takes fields in
 * whatever order the decoder yields them and records each seen index in a bit mask. It hands that
 * mask to RoutineResult's constructor for the required-field check.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Fields are indexed 0 to 4 in RoutineResult's order; output (index 4) is optional.
 */
public final class RoutineResultSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block runs, which needs it because the descriptor is
     * built with it as its serializer.
     */
    public static final RoutineResultSerializer INSTANCE = new RoutineResultSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.teltario.myasus.bridges.Diagnostics.RoutineResult", INSTANCE, 5);
        pluginDescriptor.addElement("progressPercent", false);
        pluginDescriptor.addElement("status", false);
        pluginDescriptor.addElement("statusCode", false);
        pluginDescriptor.addElement("statusMessage", false);
        pluginDescriptor.addElement("output", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // The array follows the descriptor indices: status, statusCode and output are nullable
        // strings, and statusMessage is a non-null one.
        return new KSerializer[] {IntSerializer.INSTANCE, nullableString, nullableString, StringSerializer.INSTANCE, nullableString};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoutineResult value = (RoutineResult) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, value.progressPercent);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.status);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.statusCode);
        output.encodeStringElement(descriptor, 3, value.statusMessage);
        // A null output is the default and is left out unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.output != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.output);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Each decoded index sets its own bit, so all five fields present give 0b11111 = 0x1F.
        int seenMask = 0;
        // A field that never arrives keeps its initial value here. Only its missing bit in
        // seenMask lets the constructor tell it apart from a decoded 0 or null.
        int progressPercent = 0;
        String status = null;
        String statusCode = null;
        String statusMessage = null;
        String output = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    progressPercent = input.decodeIntElement(descriptor, 0);
                    break;
                case 1:
                    // Passing the current status as the previous value lets the decoder build on
                    // it if the field appears twice.
                    status = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, status);
                    break;
                case 2:
                    statusCode = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, statusCode);
                    break;
                case 3:
                    statusMessage = input.decodeStringElement(descriptor, 3);
                    break;
                case 4:
                    output = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, output);
                    break;
                default:
                    // An index outside 0 to 4 means the decoder reported an element this
                    // descriptor does not declare.
                    throw new UnknownFieldException(index);
            }
            // Example: reading progressPercent and then statusMessage sets bits 0 and 3, giving
            // seenMask 0b01001 = 9.
            seenMask |= 1 << index;
        }
        input.endStructure(descriptor);
        return new RoutineResult(seenMask, progressPercent, status, statusCode, statusMessage, output);
    }
}
