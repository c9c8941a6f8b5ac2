/*
 * Converts BatteryChargeRoutineError to and from a JSON object with two required keys. fromJson
 * reads names in any order and routes each one by its index in options to the Int or the Long
 * adapter. It keeps each value in a nullable local until endObject, and only then checks that both
 * were seen. toJson always writes startingBatteryChargePercent first and chargePercentRequested
 * second.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatteryChargeRoutineErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryChargeRoutineError>() {
    /**
     * Generated array-based `JsonReader.Options`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startingBatteryChargePercent",
            "chargePercentRequested")
    private val startingBatteryChargePercentAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "startingBatteryChargePercent")
    /**
     * The Long adapter lets the requested value go beyond the Int range that the starting
     * percentage is limited to.
     */
    private val chargePercentRequestedAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "chargePercentRequested")

    override fun fromJson(reader: JsonReader): BatteryChargeRoutineError {
        var startingBatteryChargePercent: Int? = null
        var chargePercentRequested: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    startingBatteryChargePercent =
                            startingBatteryChargePercentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingBatteryChargePercent",
                                    "startingBatteryChargePercent", reader)
                // Index 1 covers chargePercentRequested. As with index 0, a later duplicate key
                // replaces the earlier value and a null stops the read.
                1 ->
                    chargePercentRequested =
                            chargePercentRequestedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargePercentRequested",
                                    "chargePercentRequested", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. For example, {"startingBatteryChargePercent": 40} reaches this
        // point with chargePercentRequested still null, so missingProperty throws.
        return BatteryChargeRoutineError(
                startingBatteryChargePercent = startingBatteryChargePercent ?: throw Util.missingProperty("startingBatteryChargePercent",
                        "startingBatteryChargePercent", reader),
                chargePercentRequested = chargePercentRequested ?: throw Util.missingProperty("chargePercentRequested",
                        "chargePercentRequested", reader)
        )
    }

    /**
     * toJson rejects a null value outright, so a nullable field must be written through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BatteryChargeRoutineError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startingBatteryChargePercent")
        startingBatteryChargePercentAdapter.toJson(writer, value.startingBatteryChargePercent)
        writer.name("chargePercentRequested")
        chargePercentRequestedAdapter.toJson(writer, value.chargePercentRequested)
        writer.endObject()
    }

    /**
     * 47 characters: 21 for the prefix, 25 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BatteryChargeRoutineError").append(')')
    }
}
