/*
 * Carries the key code the page asks hijackKey to watch, with a hand-written serializer for a
 * one-field structure. The serializer writes keyCode as element 0 and reads it back by looping
 * over element indices until DECODE_DONE.
 */
package app.diagnostics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Params of hijackKey: the key code to hijack. */
class HijackKeyArgs(val keyCode: Int) {
    companion object {
        fun serializer(): KSerializer<HijackKeyArgs> = HijackKeyArgsSerializer
    }
}

object HijackKeyArgsSerializer : KSerializer<HijackKeyArgs> {
    /**
     * The single Int element fixes keyCode at index 0, which both serialize and deserialize rely
     * on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.teltario.myasus.bridges.KeyHijacker.HijackKeyArgs") { element<Int>("keyCode") }

    override fun serialize(encoder: Encoder, value: HijackKeyArgs) =
        encoder.encodeStructure(descriptor) { encodeIntElement(descriptor, 0, value.keyCode) }

    override fun deserialize(decoder: Decoder): HijackKeyArgs = decoder.decodeStructure(descriptor) {
        // keyCode starts as null so input without the field is caught after the loop instead of
        // quietly becoming 0.
        var keyCode: Int? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // A repeated keyCode overwrites the earlier one, so the last value read wins.
                0 -> keyCode = decodeIntElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
        }
        HijackKeyArgs(keyCode ?: throw SerializationException("Field 'keyCode' is required"))
    }
}
