/*
 * Wraps the key code sent to the page for each press of the hijacked key, together with its
 * serializer. Encoding writes the single element key at index 0 inside one structure.
 */
package app.diagnostics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

/** What hijackKey answers for every press of the hijacked key. */
class HijackedKey(val key: Int) {
    companion object {
        fun serializer(): KSerializer<HijackedKey> = HijackedKeySerializer
    }
}

object HijackedKeySerializer : KSerializer<HijackedKey> {
    /**
     * Index 0 of this descriptor is the key element that serialize writes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.teltario.myasus.bridges.KeyHijacker.HijackedKey") { element<Int>("key") }

    override fun serialize(encoder: Encoder, value: HijackedKey) =
        encoder.encodeStructure(descriptor) { encodeIntElement(descriptor, 0, value.key) }

    // The bridge only sends this value to the page.
    override fun deserialize(decoder: Decoder): HijackedKey = throw SerializationException("HijackedKey is not decoded")
}
