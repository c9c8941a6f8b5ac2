/*
 * Converts BatteryDischargeRoutineDetails to and from a JSON object whose one known key is
 * dischargePercent. fromJson matches names against options, skips unknown ones with their values,
 * and holds the Int in a nullable local until the object closes. Only then does it build the data
 * class. toJson writes the same single key.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatteryDischargeRoutineDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryDischargeRoutineDetails>() {
    /**
     * Generated array-based `JsonReader.Options`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dischargePercent")
    private val dischargePercentAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dischargePercent")

    override fun fromJson(reader: JsonReader): BatteryDischargeRoutineDetails {
        var dischargePercent: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is dischargePercent. A duplicate key replaces the earlier value, and a
                // JSON null ends the read with an exception.
                0 ->
                    dischargePercent =
                            dischargePercentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dischargePercent",
                                    "dischargePercent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves dischargePercent null, so missingProperty throws
        // instead of a default being used.
        return BatteryDischargeRoutineDetails(
                dischargePercent = dischargePercent ?: throw Util.missingProperty("dischargePercent",
                        "dischargePercent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BatteryDischargeRoutineDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dischargePercent")
        dischargePercentAdapter.toJson(writer, value.dischargePercent)
        writer.endObject()
    }

    /**
     * 52 characters: 21 for the prefix, 30 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BatteryDischargeRoutineDetails").append(')')
    }
}
