/*
 * Reads and writes SdCardEventInfo as a JSON object with one required key, "event", whose value
 * goes through Moshi's adapter for ExternalDeviceState.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diag.hardware.ExternalDeviceState

class SdCardEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SdCardEventInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val eventAdapter: JsonAdapter<ExternalDeviceState> = moshi.adapter(
            ExternalDeviceState::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): SdCardEventInfo {
        var event: ExternalDeviceState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null event fails here with unexpectedNull, and a repeated event key simply
                // replaces the earlier value.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "event", reader)
                -1 -> {
                    // Unknown keys are left unread by selectName, so the name and its whole value
                    // are skipped here before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SdCardEventInfo(
            event = event ?: throw Util.missingProperty("event", "event", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SdCardEventInfo?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    /**
     * 37 is the result's exact length: 21 for the prefix and parenthesis, 15 for SdCardEventInfo,
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SdCardEventInfo").append(')')
    }
}
