/*
 * Maps ThermalInfo to and from a JSON object holding one "thermalSensors" array. A list adapter
 * resolved from Moshi for ThermalSensorInfo elements converts the array. Each element is therefore
 * read and written by that element type's own adapter. Other keys are skipped on read, and output
 * holds only this key.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ThermalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThermalInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("thermalSensors")

    /**
     * The parameterized List type keeps ThermalSensorInfo as the element type for adapter lookup.
     */
    private val listAdapter: JsonAdapter<List<ThermalSensorInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ThermalSensorInfo::class.java),
            emptySet(),
            "thermalSensors"
        )

    override fun fromJson(reader: JsonReader): ThermalInfo {
        var thermalSensors: List<ThermalSensorInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so its name and value are both
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is valid and gives an empty list; null throws. A repeated key
                // keeps the last array.
                0 -> thermalSensors = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thermalSensors", "thermalSensors", reader)
            }
        }
        reader.endObject()

        // An input object without "thermalSensors" throws here.
        return ThermalInfo(
            thermalSensors ?: throw Util.missingProperty("thermalSensors", "thermalSensors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ThermalInfo?) {
        // Callers must pass a non-null value or wrap with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thermalSensors")
        listAdapter.toJson(writer, value.thermalSensors)
        writer.endObject()
    }

    /**
     * 33 = 20 + 11 for ThermalInfo + 2.
     */
    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(ThermalInfo)") }
}
