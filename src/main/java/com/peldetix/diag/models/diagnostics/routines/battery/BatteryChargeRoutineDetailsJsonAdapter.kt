/*
 * Converts BatteryChargeRoutineDetails to and from a JSON object whose only known key is
 * chargePercent. fromJson walks the object's names and matches each one against options. A match
 * is handed to the Int adapter, and the data class is built only after the whole object has been
 * consumed. toJson writes that single key back. Between calls the adapter holds only the options
 * and the Int adapter it set up when built.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BatteryChargeRoutineDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryChargeRoutineDetails>() {
    /**
     * Generated array-based `JsonReader.Options`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargePercent")
    /**
     * Looked up once per adapter instance for the primitive Int type and reused on every read and
     * write.
     */
    private val chargePercentAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chargePercent")

    override fun fromJson(reader: JsonReader): BatteryChargeRoutineDetails {
        var chargePercent: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is chargePercent, the only entry in options. A repeated key overwrites
                // the earlier value, and a JSON null ends the read with an exception.
                0 ->
                    chargePercent =
                            chargePercentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargePercent",
                                    "chargePercent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, chargePercent is still null here, so an input such as {}
        // throws instead of falling back to a default.
        return BatteryChargeRoutineDetails(
                chargePercent = chargePercent ?: throw Util.missingProperty("chargePercent", "chargePercent",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BatteryChargeRoutineDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargePercent")
        chargePercentAdapter.toJson(writer, value.chargePercent)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 characters for the prefix, 27 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BatteryChargeRoutineDetails").append(')')
    }
}
