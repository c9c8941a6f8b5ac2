/*
 * Maps StatefulPartitionInfo to and from a JSON object with two numeric keys, "availableSpace" and
 * "totalSpace". One Double adapter reads and writes both fields. fromJson accepts the keys in any
 * order, skips all others, and builds the object only once both are present. toJson writes them
 * back in a fixed order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class StatefulPartitionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatefulPartitionInfo>() {

    /**
     * Index 0 is availableSpace and 1 is totalSpace in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availableSpace", "totalSpace")

    /**
     * Serves both fields.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "availableSpace")

    override fun fromJson(reader: JsonReader): StatefulPartitionInfo {
        var availableSpace: Double? = null
        var totalSpace: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws; a duplicate key keeps the later number.
                0 -> availableSpace = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableSpace", "availableSpace", reader)
                1 -> totalSpace = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalSpace", "totalSpace", reader)
            }
        }
        reader.endObject()

        // Throws if either key never appeared, checking availableSpace first.
        return StatefulPartitionInfo(
            availableSpace ?: throw Util.missingProperty("availableSpace", "availableSpace", reader),
            totalSpace ?: throw Util.missingProperty("totalSpace", "totalSpace", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StatefulPartitionInfo?) {
        // Callers must pass a non-null value or wrap with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableSpace")
        doubleAdapter.toJson(writer, value.availableSpace)
        writer.name("totalSpace")
        doubleAdapter.toJson(writer, value.totalSpace)
        writer.endObject()
    }

    /**
     * 43 = 20 + 21 for StatefulPartitionInfo + 2.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(StatefulPartitionInfo)") }
}
