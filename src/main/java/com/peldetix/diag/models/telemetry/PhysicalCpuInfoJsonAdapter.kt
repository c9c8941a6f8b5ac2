/*
 * Maps PhysicalCpuInfo to and from a JSON object with "modelName" and "logicalCpus". The string
 * goes through a String adapter. The array goes through a list adapter that Moshi resolves for
 * LogicalCpuInfo elements, so each element is read by that type's own adapter. Both keys are
 * required and non-null; any other keys are skipped.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PhysicalCpuInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhysicalCpuInfo>() {

    /**
     * Index 0 is modelName and 1 is logicalCpus, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "modelName",
        "logicalCpus"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "modelName")

    /**
     * The parameterized type keeps the LogicalCpuInfo element type for lookup.
     */
    private val listAdapter: JsonAdapter<List<LogicalCpuInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LogicalCpuInfo::class.java),
            emptySet(),
            "logicalCpus"
        )

    override fun fromJson(reader: JsonReader): PhysicalCpuInfo {
        var modelName: String? = null
        var logicalCpus: List<LogicalCpuInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key is still pending after selectName, so its name and value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> modelName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("modelName", "modelName", reader)
                // An empty array gives an empty list and is accepted; null throws. A failure
                // inside any element comes from the element adapter.
                1 -> logicalCpus = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logicalCpus", "logicalCpus", reader)
            }
        }
        reader.endObject()

        // Missing keys throw in order: modelName first, then logicalCpus.
        return PhysicalCpuInfo(
            modelName ?: throw Util.missingProperty("modelName", "modelName", reader),
            logicalCpus ?: throw Util.missingProperty("logicalCpus", "logicalCpus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhysicalCpuInfo?) {
        // Callers must pass a non-null value or wrap with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("modelName")
        stringAdapter.toJson(writer, value.modelName)
        writer.name("logicalCpus")
        listAdapter.toJson(writer, value.logicalCpus)
        writer.endObject()
    }

    /**
     * 37 = 20 + 15 for PhysicalCpuInfo + 2.
     */
    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(PhysicalCpuInfo)") }
}
