/*
 * Reads and writes AudioDriverRoutineResult, whose two Boolean properties both have default
 * values. fromJson records in a bit mask which keys were present. When both were seen it calls the
 * normal constructor. Otherwise it uses reflection to call the Kotlin constructor that fills in
 * defaults for each property whose mask bit is still set. That constructor is looked up once and
 * then cached.
 */
package com.peldetix.diag.models.diagnostics.routines

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AudioDriverRoutineResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioDriverRoutineResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("internal_card_detected", "audio_devices_succeed_to_open")

    /**
     * One adapter serves both Boolean properties, for reading and for writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(),
            "internalCardDetected"
        )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<AudioDriverRoutineResult>? = null

    override fun fromJson(reader: JsonReader): AudioDriverRoutineResult {
        // Starts with every bit set. Bit 0 stands for internal_card_detected and bit 1 for
        // audio_devices_succeed_to_open, and each bit is cleared when its key is read.
        var maskBits = -1
        var internalCardDetected = false
        var audioDevicesSucceedToOpen = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    internalCardDetected =
                    booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("internalCardDetected",
                        "internal_card_detected", reader)
                    maskBits = maskBits and 1.inv()
                }

                1 -> {
                    audioDevicesSucceedToOpen =
                    booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("audioDevicesSucceedToOpen",
                        "audio_devices_succeed_to_open", reader)
                    maskBits = maskBits and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys were read, -1 with bits 0 and 1 cleared is -4, so every property came
        // from JSON and no default is needed.
        if (maskBits == -4) {
            return AudioDriverRoutineResult(
                internalCardDetected = internalCardDetected,
                audioDevicesSucceedToOpen = audioDevicesSucceedToOpen
            )
        }
        var localConstructor: Constructor<AudioDriverRoutineResult>? = constructorCache
        if (localConstructor == null) {
            // The signature is the two Booleans, the Int mask and the default-constructor marker.
            // Example: if only internal_card_detected is present, the mask is -2, bit 1 is still
            // set, and audioDevicesSucceedToOpen takes its default of false.
            localConstructor =
                    AudioDriverRoutineResult::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = localConstructor
        }
        return localConstructor.newInstance(
            internalCardDetected, audioDevicesSucceedToOpen, maskBits, null)
    }

    /**
     * Writes both keys on every call, including values that equal the defaults.
     */
    override fun toJson(writer: JsonWriter, value: AudioDriverRoutineResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internal_card_detected")
        booleanAdapter.toJson(writer, value.internalCardDetected)
        writer.name("audio_devices_succeed_to_open")
        booleanAdapter.toJson(writer, value.audioDevicesSucceedToOpen)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AudioDriverRoutineResult").append(')')
    }
}
