/*
 * Converts StylusConnectedEventInfo to and from a JSON object with three required numeric keys.
 * One long adapter obtained from Moshi reads and writes all three values. fromJson holds each
 * value in a nullable local until the object ends, then builds the data class, throwing if any key
 * was absent or null.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StylusConnectedEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StylusConnectedEventInfo>() {
    /**
     * The order here fixes the branch indices: maxX is 0, maxY is 1, and maxPressure is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxX", "maxY", "maxPressure")

    /**
     * A single adapter is shared by all three fields because they have the same primitive long
     * type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "maxX")

    override fun fromJson(reader: JsonReader): StylusConnectedEventInfo {
        var maxX: Long? = null
        var maxY: Long? = null
        var maxPressure: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> maxX = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxX",
                        "maxX", reader)
                1 -> maxY = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxY",
                        "maxY", reader)
                2 -> maxPressure = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxPressure", "maxPressure", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name and then its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both maxY and maxPressure absent, the first check to fail is maxY, so the error
        // names that key.
        return StylusConnectedEventInfo(
            maxX = maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
            maxY = maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
            maxPressure = maxPressure ?: throw Util.missingProperty("maxPressure", "maxPressure",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StylusConnectedEventInfo?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // The three keys are always written, in the same order as the options table.
        writer.beginObject()
        writer.name("maxX")
        longAdapter.toJson(writer, value.maxX)
        writer.name("maxY")
        longAdapter.toJson(writer, value.maxY)
        writer.name("maxPressure")
        longAdapter.toJson(writer, value.maxPressure)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for the prefix and parenthesis, 24 for StylusConnectedEventInfo,
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StylusConnectedEventInfo").append(')')
    }
}
