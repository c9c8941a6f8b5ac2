/*
 * Maps EventSupportStatusInfo to a JSON object whose single key "status" holds a SupportState,
 * delegating the value itself to Moshi's adapter for that type. Keys other than "status" are
 * skipped while reading, and writing emits only that key.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diag.hardware.SupportState

class EventSupportStatusInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventSupportStatusInfo>() {
    private val options = JsonReader.Options.of("status")

    private val statusAdapter = moshi.adapter<SupportState>(SupportState::class.java, emptySet(),
        "status")

    override fun fromJson(reader: JsonReader): EventSupportStatusInfo? {
        var status: SupportState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for status throws unexpectedNull; if the key repeats, the last
                // value is kept.
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Reaching here without having seen status throws missingProperty, since the data class
        // gives that field no default.
        return EventSupportStatusInfo(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventSupportStatusInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of "GeneratedJsonAdapter(EventSupportStatusInfo)".
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("EventSupportStatusInfo").append(')')
            .toString()
    }
}
