/*
 * Converts TouchPointInfo to and from a flat JSON object whose six keys are all required numbers.
 * fromJson stores each value in a nullable local as its key appears, in any order. Only after the
 * object closes does it check that none is missing. toJson writes the six keys in a fixed order,
 * and one Long adapter handles every field.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TouchPointInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TouchPointInfo>() {
    /**
     * selectName returns the position in this list, 0 for trackingId through 5 for touchMinor, and
     * the when branches below depend on that exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("trackingId", "x", "y", "pressure", "touchMajor", "touchMinor")

    /**
     * All six fields reuse this adapter because they share the Long type and carry no qualifiers.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "trackingId")

    override fun fromJson(reader: JsonReader): TouchPointInfo {
        var trackingId: Long? = null
        var x: Long? = null
        var y: Long? = null
        var pressure: Long? = null
        var touchMajor: Long? = null
        var touchMinor: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If trackingId appears twice, the second value wins. A JSON null for it
                    // throws at once instead of being treated as absent.
                    trackingId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingId",
                            "trackingId", reader)
                }
                1 -> {
                    x = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
                }
                2 -> {
                    y = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
                }
                3 -> {
                    pressure = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pressure",
                            "pressure", reader)
                }
                4 -> {
                    touchMajor = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchMajor",
                            "touchMajor", reader)
                }
                5 -> {
                    touchMinor = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchMinor",
                            "touchMinor", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when several keys are missing only the first
        // is reported, trackingId before x, and so on.
        return TouchPointInfo(
                trackingId = trackingId ?: throw Util.missingProperty("trackingId", "trackingId",
                        reader),
                x = x ?: throw Util.missingProperty("x", "x", reader),
                y = y ?: throw Util.missingProperty("y", "y", reader),
                pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
                touchMajor = touchMajor ?: throw Util.missingProperty("touchMajor", "touchMajor",
                    reader),
                touchMinor = touchMinor ?: throw Util.missingProperty("touchMinor", "touchMinor",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TouchPointInfo?) {
        // Writing null is refused; wrap this adapter with nullSafe() to emit a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A point with every field equal to 1 is written as
        // {"trackingId":1,"x":1,"y":1,"pressure":1,"touchMajor":1,"touchMinor":1}.
        writer.beginObject()
        writer.name("trackingId")
        longAdapter.toJson(writer, value.trackingId)
        writer.name("x")
        longAdapter.toJson(writer, value.x)
        writer.name("y")
        longAdapter.toJson(writer, value.y)
        writer.name("pressure")
        longAdapter.toJson(writer, value.pressure)
        writer.name("touchMajor")
        longAdapter.toJson(writer, value.touchMajor)
        writer.name("touchMinor")
        longAdapter.toJson(writer, value.touchMinor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TouchPointInfo)"
}
