/*
 * Reads and writes CpuCStateInfo as a two-key JSON object, following the same pattern as the
 * BatteryInfo adapter. Keys may come in any order and unknown keys are skipped. Explicit nulls and
 * absent keys are rejected with separate errors, and toJson always writes both keys in options
 * order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CpuCStateInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CpuCStateInfo>() {

    /**
     * selectName returns 0 for name and 1 for timeInStateSinceLastBootUs, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
      "timeInStateSinceLastBootUs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Requests the primitive double adapter, so a whole-number JSON value such as 1500 is accepted
     * and stored as 1500.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        java.lang.Double.TYPE, emptySet(), "timeInStateSinceLastBootUs")

    override fun fromJson(reader: JsonReader): CpuCStateInfo {
        var name: String? = null
        var timeInStateSinceLastBootUs: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name",
                            reader)
                    }
                }
                1 -> {
                    timeInStateSinceLastBootUs = doubleAdapter.fromJson(reader)
                    if (timeInStateSinceLastBootUs == null) {
                        throw Util.unexpectedNull("timeInStateSinceLastBootUs",
                            "timeInStateSinceLastBootUs", reader)
                    }
                }
                -1 -> {
                    // Skips a key outside options together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // If both keys are absent, only name is reported, because it is checked first.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }

        if (timeInStateSinceLastBootUs == null) {
            throw Util.missingProperty("timeInStateSinceLastBootUs", "timeInStateSinceLastBootUs",
                reader)
        }

        return CpuCStateInfo(name, timeInStateSinceLastBootUs)
    }

    override fun toJson(writer: JsonWriter, value: CpuCStateInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("timeInStateSinceLastBootUs")
        doubleAdapter.toJson(writer, value.timeInStateSinceLastBootUs)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is 21 for the prefix, 13 for CpuCStateInfo and 1 for the parenthesis.
        return buildString(35) { append("GeneratedJsonAdapter(").append("CpuCStateInfo").append(')') }
    }
}
