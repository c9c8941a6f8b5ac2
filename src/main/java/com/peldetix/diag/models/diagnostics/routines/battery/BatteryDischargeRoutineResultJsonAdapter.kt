/*
 * Converts BatteryDischargeRoutineResult to and from JSON with one optional key, resultDetails.
 * fromJson tracks in mask whether that key appeared. If it did, fromJson calls the ordinary
 * constructor. If not, it calls Kotlin's default-argument constructor, found by reflection and
 * kept in constructorCache, so the field takes its declared default.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatteryDischargeRoutineResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryDischargeRoutineResult>() {
    /**
     * Generated array-based `JsonReader.Options`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultDetails")
    private val resultDetailsAdapter: JsonAdapter<BatteryDischargeRoutineDetails?> =
            moshi.adapter(BatteryDischargeRoutineDetails::class.java, emptySet(),
            "resultDetails")

    @Volatile
    private var constructorCache: Constructor<BatteryDischargeRoutineResult>? = null

    override fun fromJson(reader: JsonReader): BatteryDischargeRoutineResult {
        // -1 sets bit 0, which marks resultDetails as absent until the key is read.
        var mask = -1
        var resultDetails: BatteryDischargeRoutineDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultDetails = resultDetailsAdapter.fromJson(reader)
                    // Bit 0 is the only bit this type uses, so assigning 0xfffffffe directly has
                    // the same effect as clearing bit 0.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"resultDetails": null} takes this branch and passes null explicitly. {} keeps mask at
        // -1 and falls through to the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return BatteryDischargeRoutineResult(
                    resultDetails = resultDetails
            )
        }
        // The parameter list is the field, an Int mask and a marker. When mask is -1, bit 0 tells
        // the constructor to use the default null.
        val constructor = this.constructorCache
                ?: BatteryDischargeRoutineResult::class.java.getDeclaredConstructor(BatteryDischargeRoutineDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorCache = it}
        return constructor.newInstance(resultDetails, mask, null)
    }

    /**
     * resultDetails is named even when it is null. Whether a null is actually emitted depends on
     * the nested adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: BatteryDischargeRoutineResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultDetails")
        resultDetailsAdapter.toJson(writer, value.resultDetails)
        writer.endObject()
    }

    /**
     * 51 characters: 21 for the prefix, 29 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BatteryDischargeRoutineResult").append(')')
    }
}
