/*
 * Converts BatteryHealthRoutineDetails to and from JSON objects with Moshi. fromJson reads keys in
 * any order into local variables, maps each name to an index through options, and reads the value
 * with a per-type adapter. A bit mask records which optional keys appeared. If both appeared it
 * calls the normal constructor; otherwise it calls the default-argument constructor, looked up
 * once and cached in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BatteryHealthRoutineDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatteryHealthRoutineDetails>() {
    /**
     * Each name's position here is the index selectName returns, so reordering this list means
     * renumbering the branches in fromJson; unlisted names yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("present",
        "manufacturer", "currentNowA", "status", "voltageNowV", "chargeFullAh", "chargeFullDesignAh",
        "chargeNowAh", "wearPercentage", "cycleCount")

    private val presentAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "present")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "manufacturer")

    /**
     * One Double adapter is shared by all Double fields, and stringAdapter likewise serves
     * both String fields.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "currentNowA")

    /**
     * This boxed Int adapter is shared by wearPercentage and cycleCount, so an explicit JSON null
     * is accepted for them and stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "wearPercentage")

    /**
     * Set on the first fromJson call that lacks an optional key; Volatile makes the cached
     * constructor visible to other threads, and racing threads each look up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BatteryHealthRoutineDetails>? = null

    /**
     * The capacity 49 is the exact result length: 21 characters for the prefix, 27 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BatteryHealthRoutineDetails").append(')')
    }

    /**
     * Duplicate keys overwrite earlier values. A required key holding JSON null throws at once via
     * unexpectedNull, while a required key that never appears throws via missingProperty after the
     * object ends.
     */
    override fun fromJson(reader: JsonReader): BatteryHealthRoutineDetails {
        var present: Int? = null
        var manufacturer: String? = null
        var currentNowA: Double? = null
        var status: String? = null
        var voltageNowV: Double? = null
        var chargeFullAh: Double? = null
        var chargeFullDesignAh: Double? = null
        var chargeNowAh: Double? = null
        var wearPercentage: Int? = null
        var cycleCount: Int? = null
        // Starts with every bit set; bit 8 tracks wearPercentage and bit 9 tracks cycleCount,
        // matching their parameter positions, and a set bit means the key was not read.
        var mask = 0b11111111111111111111111111111111.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    present = presentAdapter.fromJson(reader)
                        ?: throw unexpectedNull("present", "present", reader)
                }

                1 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("manufacturer", "manufacturer", reader)
                }

                2 -> {
                    currentNowA = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("currentNowA", "currentNowA", reader)
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "status", reader)
                }

                4 -> {
                    voltageNowV = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("voltageNowV", "voltageNowV", reader)
                }

                5 -> {
                    chargeFullAh = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chargeFullAh", "chargeFullAh", reader)
                }

                6 -> {
                    chargeFullDesignAh = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chargeFullDesignAh", "chargeFullDesignAh", reader)
                }

                7 -> {
                    chargeNowAh = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("chargeNowAh", "chargeNowAh", reader)
                }

                8 -> {
                    wearPercentage = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as present and is passed as given.
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    cycleCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when both optional bits were cleared: JSON with both keys gives 0xFFFFFCFF
        // and takes this branch, while JSON without cycleCount leaves bit 9 set and falls through.
        if (mask == 0b11111111111111111111110011111111.toInt()) {
            return BatteryHealthRoutineDetails(
                present = present ?: throw missingProperty("present", "present", reader),
                manufacturer = manufacturer ?: throw missingProperty("manufacturer",
                    "manufacturer", reader),
                currentNowA = currentNowA ?: throw missingProperty("currentNowA", "currentNowA",
                    reader),
                status = status ?: throw missingProperty("status", "status", reader),
                voltageNowV = voltageNowV ?: throw missingProperty("voltageNowV", "voltageNowV",
                    reader),
                chargeFullAh = chargeFullAh ?: throw missingProperty("chargeFullAh", "chargeFullAh",
                    reader),
                chargeFullDesignAh = chargeFullDesignAh ?:
                        throw missingProperty("chargeFullDesignAh", "chargeFullDesignAh", reader),
                chargeNowAh = chargeNowAh ?: throw missingProperty("chargeNowAh", "chargeNowAh",
                    reader),
                wearPercentage = wearPercentage,
                cycleCount = cycleCount,
            )
        }

        // Uses the synthetic constructor that takes the ten properties plus an Int mask and a
        // DEFAULT_CONSTRUCTOR_MARKER parameter, reusing the cached one when set.
        val localConstructor = constructorRef ?:
            BatteryHealthRoutineDetails::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { constructorRef = it }
        // The mask's set bits make that constructor use defaults, so a missing wearPercentage or
        // cycleCount becomes null; the trailing null fills the marker slot, and required values
        // still throw missingProperty if absent.
        return localConstructor.newInstance(
            present ?: throw missingProperty("present", "present", reader),
            manufacturer ?: throw missingProperty("manufacturer", "manufacturer", reader),
            currentNowA ?: throw missingProperty("currentNowA", "currentNowA", reader),
            status ?: throw missingProperty("status", "status", reader),
            voltageNowV ?: throw missingProperty("voltageNowV", "voltageNowV", reader),
            chargeFullAh ?: throw missingProperty("chargeFullAh", "chargeFullAh", reader),
            chargeFullDesignAh ?: throw missingProperty("chargeFullDesignAh", "chargeFullDesignAh",
                reader),
            chargeNowAh ?: throw missingProperty("chargeNowAh", "chargeNowAh", reader),
            wearPercentage,
            cycleCount,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BatteryHealthRoutineDetails?) {
        // A null value cannot be written as an object; callers that may hold null must wrap this
        // adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("present")
        presentAdapter.toJson(writer, value.present)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("currentNowA")
        doubleAdapter.toJson(writer, value.currentNowA)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("voltageNowV")
        doubleAdapter.toJson(writer, value.voltageNowV)
        writer.name("chargeFullAh")
        doubleAdapter.toJson(writer, value.chargeFullAh)
        writer.name("chargeFullDesignAh")
        doubleAdapter.toJson(writer, value.chargeFullDesignAh)
        writer.name("chargeNowAh")
        doubleAdapter.toJson(writer, value.chargeNowAh)
        // When an optional value is null, the writer drops it along with its name unless
        // serializeNulls is enabled.
        writer.name("wearPercentage")
        nullableIntAdapter.toJson(writer, value.wearPercentage)
        writer.name("cycleCount")
        nullableIntAdapter.toJson(writer, value.cycleCount)
        writer.endObject()
    }
}
