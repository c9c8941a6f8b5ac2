/*
 * Converts BatteryHealthRoutineResult to and from JSON with Moshi. It reads the nested object with
 * the adapter Moshi supplies for BatteryHealthRoutineDetails. It uses a presence mask and a cached
 * default-argument constructor, as the details adapter does.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatteryHealthRoutineResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryHealthRoutineResult>() {
    /**
     * resultDetails is index 0; any other name gives -1 and is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultDetails")

    private val resultDetailsAdapter: JsonAdapter<BatteryHealthRoutineDetails?> =
        moshi.adapter(BatteryHealthRoutineDetails::class.java, emptySet(), "resultDetails")

    @Volatile
    private var constructorRef: Constructor<BatteryHealthRoutineResult>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BatteryHealthRoutineResult").append(')')
    }

    override fun fromJson(reader: JsonReader): BatteryHealthRoutineResult {
        var resultDetails: BatteryHealthRoutineDetails? = null
        // Only bit 0 is used; it stays set unless the resultDetails key appears.
        var mask = 0b11111111111111111111111111111111.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resultDetails = resultDetailsAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present key, even with JSON null, clears bit 0 to give 0xFFFFFFFE, so the plain
        // constructor is used.
        if (mask == 0b11111111111111111111111111111110.toInt()) {
            return BatteryHealthRoutineResult(
                resultDetails = resultDetails,
            )
        }

        // Without the key, the synthetic constructor receives bit 0 set, so resultDetails takes
        // its default of null.
        val localConstructor = constructorRef ?:
            BatteryHealthRoutineResult::class.java.getDeclaredConstructor(
                BatteryHealthRoutineDetails::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).
            also { constructorRef = it }
        return localConstructor.newInstance(
            resultDetails,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BatteryHealthRoutineResult?) {
        // Writing requires a non-null wrapper object; nullable call sites need the nullSafe
        // wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("resultDetails")
        resultDetailsAdapter.toJson(writer, value.resultDetails)
        writer.endObject()
    }
}
