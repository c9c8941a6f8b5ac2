/*
 * Converts BatteryChargeRoutineResult to and from JSON. Both keys are optional and are decoded by
 * the nested details and error adapters. While fromJson reads, it clears one bit of mask for each
 * key it sees. If both keys were present, it calls the ordinary constructor. Otherwise it passes
 * mask to Kotlin's default-argument constructor, found by reflection and cached in
 * constructorCache, so that absent keys take their declared defaults.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatteryChargeRoutineResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryChargeRoutineResult>() {
    /**
     * Generated array-based `JsonReader.Options`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultDetails", "errorDetails")
    private val resultDetailsAdapter: JsonAdapter<BatteryChargeRoutineDetails?> =
            moshi.adapter(BatteryChargeRoutineDetails::class.java, emptySet(),
            "resultDetails")
    private val errorDetailsAdapter: JsonAdapter<BatteryChargeRoutineError?> =
            moshi.adapter(BatteryChargeRoutineError::class.java, emptySet(), "errorDetails")

    @Volatile
    private var constructorCache: Constructor<BatteryChargeRoutineResult>? = null

    override fun fromJson(reader: JsonReader): BatteryChargeRoutineResult {
        // -1 has every bit set, marking every parameter as absent. Bit 0 stands for resultDetails
        // and bit 1 for errorDetails.
        var mask = -1
        var resultDetails: BatteryChargeRoutineDetails? = null
        var errorDetails: BatteryChargeRoutineError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultDetails = resultDetailsAdapter.fromJson(reader)
                    // Clearing bit 0 marks resultDetails as supplied, even when its JSON value was
                    // null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    errorDetails = errorDetailsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were present and no
        // defaults are needed.
        if (mask == 0xfffffffc.toInt()) {
            return BatteryChargeRoutineResult(
                    resultDetails = resultDetails,
                    errorDetails = errorDetails
            )
        }
        // The lookup matches the constructor Kotlin emits for default arguments: the two fields,
        // an Int mask and a marker. With only resultDetails present, mask is 0xfffffffe, and bit 1
        // still set makes errorDetails take its default null.
        val constructor = this.constructorCache
                ?: BatteryChargeRoutineResult::class.java.getDeclaredConstructor(BatteryChargeRoutineDetails::class.java, BatteryChargeRoutineError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorCache = it}
        return constructor.newInstance(resultDetails, errorDetails, mask, null)
    }

    /**
     * Both names are written for every value. How a null field then appears depends on the nested
     * adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: BatteryChargeRoutineResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultDetails")
        resultDetailsAdapter.toJson(writer, value.resultDetails)
        writer.name("errorDetails")
        errorDetailsAdapter.toJson(writer, value.errorDetails)
        writer.endObject()
    }

    /**
     * 48 characters: 21 for the prefix, 26 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BatteryChargeRoutineResult").append(')')
    }
}
