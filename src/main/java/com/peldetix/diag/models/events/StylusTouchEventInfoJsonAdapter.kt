/*
 * Reads and writes StylusTouchEventInfo as an object with one required "touchPoint" key. That
 * key's value is handled by Moshi's adapter for StylusTouchPointInfo, so parsing recurses into the
 * nested object. The option table and nested adapter are built once per instance and shared by
 * both directions.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StylusTouchEventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StylusTouchEventInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("touchPoint")

    private val touchPointAdapter: JsonAdapter<StylusTouchPointInfo> =
        moshi.adapter(StylusTouchPointInfo::class.java, emptySet(), "touchPoint")

    /**
     * Keys may arrive in any order. Each key is matched against the option table, and any other
     * key, such as a "timestamp" field, is consumed and ignored.
     */
    override fun fromJson(reader: JsonReader): StylusTouchEventInfo {
        var touchPoint: StylusTouchPointInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    touchPoint = touchPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchPoint", "touchPoint",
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
        return StylusTouchEventInfo(
                touchPoint = touchPoint ?: throw Util.missingProperty("touchPoint", "touchPoint", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StylusTouchEventInfo?) {
        // Null is rejected here, so callers holding a nullable value must call nullSafe() on this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("touchPoint")
        touchPointAdapter.toJson(writer, value.touchPoint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StylusTouchEventInfo)"
}
