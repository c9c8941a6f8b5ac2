/*
 * Reads and writes AudioJackEventInfo as a JSON object with keys "event" and "deviceType". Each
 * value is handed to the Moshi adapter for its type, ConnectionState or AudioDevice. fromJson
 * collects both values in one pass over the object, skipping unknown keys, and builds the data
 * class only after the object is closed. toJson writes the two keys back in the same order.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diag.hardware.AudioDevice
import diag.hardware.ConnectionState

class AudioJackEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioJackEventInfo>() {
    private val options = JsonReader.Options.of("event", "deviceType")

    private val eventAdapter = moshi.adapter<ConnectionState>(ConnectionState::class.java, emptySet(),
        "event")

    private val deviceTypeAdapter = moshi.adapter<AudioDevice>(AudioDevice::class.java, emptySet(),
        "deviceType")

    override fun fromJson(reader: JsonReader): AudioJackEventInfo? {
        var event: ConnectionState? = null
        var deviceType: AudioDevice? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull; a repeated key
                // keeps the last value.
                0 -> event = eventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("event", "event", reader)
                1 -> deviceType = deviceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Both properties are required: a key that never appeared is reported through
        // missingProperty instead of falling back to a default.
        return AudioJackEventInfo(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioJackEventInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("deviceType")
        deviceTypeAdapter.toJson(writer, value_.deviceType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is exactly the length of "GeneratedJsonAdapter(AudioJackEventInfo)".
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("AudioJackEventInfo").append(')')
            .toString()
    }
}
