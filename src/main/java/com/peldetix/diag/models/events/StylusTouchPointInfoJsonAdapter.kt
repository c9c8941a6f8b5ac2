/*
 * Reads and writes StylusTouchPointInfo as a flat JSON object with three required numeric keys. A
 * single Long adapter from Moshi serves every field. fromJson fills nullable locals in whatever
 * order the keys arrive, then checks that all three were seen.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class StylusTouchPointInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StylusTouchPointInfo>() {
    /**
     * Positions 0, 1 and 2 map to x, y and pressure in the when branches. Reordering this list
     * without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "pressure")

    /**
     * All three fields share this adapter because they have the same type and no qualifier
     * annotations.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "x")

    override fun fromJson(reader: JsonReader): StylusTouchPointInfo {
        var x: Long? = null
        var y: Long? = null
        var pressure: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
                }
                1 -> {
                    y = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
                }
                2 -> {
                    pressure = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
                        "pressure", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"x":10,"y":20} the loop ends with pressure still null, so construction throws
        // for "pressure" instead of defaulting it to zero.
        return StylusTouchPointInfo(
                x = x ?: throw Util.missingProperty("x", "x", reader),
                y = y ?: throw Util.missingProperty("y", "y", reader),
                pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StylusTouchPointInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in x, y, pressure order, whatever order they were read in.
        writer.beginObject()
        writer.name("x")
        longAdapter.toJson(writer, value.x)
        writer.name("y")
        longAdapter.toJson(writer, value.y)
        writer.name("pressure")
        longAdapter.toJson(writer, value.pressure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StylusTouchPointInfo)"
}
