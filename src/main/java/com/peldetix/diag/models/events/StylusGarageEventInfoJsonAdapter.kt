/*
 * Converts StylusGarageEventInfo to and from a JSON object with one required "event" key. The
 * value itself goes to whatever adapter the supplied Moshi instance provides for MediaCardState.
 * The constructor builds the name table and the nested adapter once, and both directions reuse
 * them.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import diag.hardware.MediaCardState

class StylusGarageEventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StylusGarageEventInfo>() {
    /**
     * selectName returns index 0 for "event", so this table must stay in step with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val eventAdapter: JsonAdapter<MediaCardState> =
            moshi.adapter(MediaCardState::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): StylusGarageEventInfo {
        var event: MediaCardState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, and a repeated key just overwrites the
                    // earlier value.
                    event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the closing brace, so an object with no "event" key, such as
        // {}, fails here instead of yielding a null field.
        return StylusGarageEventInfo(
                event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StylusGarageEventInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StylusGarageEventInfo)"
}
