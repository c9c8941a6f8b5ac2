/*
 * Serializes ExternalDisplayEventInfo as a JSON object with "event", a DockState, and
 * "displayInfo", a nested ExternalDisplayInfo object. Each is converted by the adapter Moshi
 * supplies for its type. Reading walks the object once, keeps the last value for each known key
 * and skips the rest, then requires both keys before building the data class. Writing emits both
 * keys in that same order.
 */
package com.peldetix.diag.models.events

import com.peldetix.diag.models.telemetry.ExternalDisplayInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diag.hardware.DockState

class ExternalDisplayEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalDisplayEventInfo>() {
    private val options = JsonReader.Options.of("event", "displayInfo")

    private val eventAdapter = moshi.adapter<DockState>(DockState::class.java, emptySet(),
        "event")

    private val displayInfoAdapter = moshi.adapter<ExternalDisplayInfo>(ExternalDisplayInfo::class.java, emptySet(),
        "displayInfo")

    override fun fromJson(reader: JsonReader): ExternalDisplayEventInfo? {
        var event: DockState? = null
        var displayInfo: ExternalDisplayInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for either key throws unexpectedNull at once, so a null never reaches
                // the constructor.
                0 -> event = eventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("event", "event", reader)
                1 -> displayInfo = displayInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayInfo", "displayInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // endObject has already run, so a missing key is reported by missingProperty only after
        // the whole object was consumed.
        return ExternalDisplayEventInfo(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            displayInfo = displayInfo ?: throw Util.missingProperty("displayInfo", "displayInfo",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalDisplayEventInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("displayInfo")
        displayInfoAdapter.toJson(writer, value_.displayInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 equals the length of "GeneratedJsonAdapter(ExternalDisplayEventInfo)".
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(").append("ExternalDisplayEventInfo").append(')')
            .toString()
    }
}
