/*
 * Converts a SensitiveSensorRoutineResult to and from a JSON object with eight snake_case keys.
 * Each key holds a SensitiveSensorReport, read and written through one shared nested adapter.
 * fromJson records which keys it saw in a bit mask. When all eight arrive it calls the plain
 * constructor; otherwise it looks up, by reflection, the constructor that takes the mask and fills
 * absent parameters with their defaults. That constructor is cached after the first lookup, in a
 * volatile field shared by every call on this adapter instance. toJson writes all eight keys in
 * the same order every time.
 */
package com.peldetix.diag.models.diagnostics.routines.sensor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SensitiveSensorRoutineResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<SensitiveSensorRoutineResult>() {

    /**
     * Position in this list is the index selectName returns, and it also fixes which mask bit each
     * field clears: index n clears bit n, so base_accelerometer is bit 0 and lid_gravity is bit 7.
     */
    private val options = JsonReader.Options.of(
        "base_accelerometer", "lid_accelerometer", "base_gyroscope", "lid_gyroscope",
        "base_magnetometer", "lid_magnetometer", "base_gravity", "lid_gravity"
    )

    private val reportAdapter = moshi.adapter<SensitiveSensorReport>(SensitiveSensorReport::class.java, emptySet(),
        "baseAccelerometer")

    override fun fromJson(reader: JsonReader): SensitiveSensorRoutineResult? {
        var baseAccelerometer: SensitiveSensorReport? = null
        var lidAccelerometer: SensitiveSensorReport? = null
        var baseGyroscope: SensitiveSensorReport? = null
        var lidGyroscope: SensitiveSensorReport? = null
        var baseMagnetometer: SensitiveSensorReport? = null
        var lidMagnetometer: SensitiveSensorReport? = null
        var baseGravity: SensitiveSensorReport? = null
        var lidGravity: SensitiveSensorReport? = null

        // Starts with every bit set, and each field read clears its own bit, so a set bit among
        // the low eight marks a field absent from the JSON. Example: reading every key except
        // lid_gravity clears bits 0 to 6, giving 0xFFFFFF80.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull rather than leaving
                    // the field unset. A repeated key overwrites the earlier value and clears the
                    // same bit again.
                    baseAccelerometer = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("baseAccelerometer",
                            "base_accelerometer", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    lidAccelerometer = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lidAccelerometer",
                            "lid_accelerometer", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    baseGyroscope = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("baseGyroscope",
                            "base_gyroscope", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    lidGyroscope = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lidGyroscope",
                            "lid_gyroscope", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    baseMagnetometer = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("baseMagnetometer",
                            "base_magnetometer", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    lidMagnetometer = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lidMagnetometer",
                            "lid_magnetometer", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    baseGravity = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("baseGravity",
                            "base_gravity", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    lidGravity = reportAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lidGravity",
                            "lid_gravity", reader)
                    mask = mask and 0x00000080.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName();
                    // selectName leaves an unmatched name unread, so skipName must come first;
                    // skipValue then drops that name's value, whatever its shape.
                    reader.skipValue();
                }
            }
        }
        reader.endObject()

        // All eight low bits cleared means every field was read. The non-null assertions therefore
        // cannot fail, and the direct constructor call is used.
        if (mask == 0xFFFFFF00.toInt()) {
            return SensitiveSensorRoutineResult(
                baseAccelerometer!!, lidAccelerometer!!, baseGyroscope!!, lidGyroscope!!,
                baseMagnetometer!!, lidMagnetometer!!, baseGravity!!, lidGravity!!
            )
        }
        // Reflective path for partial input. The signature is the eight report types, the int mask
        // and the default-constructor marker. It is looked up once and stored in constructorCache;
        // concurrent first calls may each do the lookup, which only repeats the work.
        val localConstructor = this.constructorCache
        val constructor: Constructor<SensitiveSensorRoutineResult>
        if (localConstructor == null) {
            constructor = SensitiveSensorRoutineResult::class.java.getDeclaredConstructor(
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                SensitiveSensorReport::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorCache = constructor
        } else {
            constructor = localConstructor
        }

        // Absent fields go in as null, and their still-set bits tell the constructor to substitute
        // defaults; the final null fills the marker slot. With lid_gravity missing, mask
        // 0xFFFFFF80 has bit 7 set, so only lidGravity is defaulted.
        return constructor.newInstance(
            baseAccelerometer, lidAccelerometer, baseGyroscope, lidGyroscope,
            baseMagnetometer, lidMagnetometer, baseGravity, lidGravity, mask,
            null
        )
    }

    /**
     * Every key is written unconditionally through the shared report adapter. A null value is
     * rejected outright, so nullable output needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SensitiveSensorRoutineResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base_accelerometer")
        reportAdapter.toJson(writer, value_.baseAccelerometer)
        writer.name("lid_accelerometer")
        reportAdapter.toJson(writer, value_.lidAccelerometer)
        writer.name("base_gyroscope")
        reportAdapter.toJson(writer, value_.baseGyroscope)
        writer.name("lid_gyroscope")
        reportAdapter.toJson(writer, value_.lidGyroscope)
        writer.name("base_magnetometer")
        reportAdapter.toJson(writer, value_.baseMagnetometer)
        writer.name("lid_magnetometer")
        reportAdapter.toJson(writer, value_.lidMagnetometer)
        writer.name("base_gravity")
        reportAdapter.toJson(writer, value_.baseGravity)
        writer.name("lid_gravity")
        reportAdapter.toJson(writer, value_.lidGravity)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 50 is exactly the length of
        // "GeneratedJsonAdapter(SensitiveSensorRoutineResult)".
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(").append("SensitiveSensorRoutineResult").append(')')
            .toString()
    }

    @Volatile
    private var constructorCache: Constructor<SensitiveSensorRoutineResult>? = null
}
