/*
 * Reads and writes SensitiveSensorReport as a JSON object keyed passed_sensors, failed_sensors and
 * existence_check_result. All three constructor parameters have defaults, so fromJson clears one
 * mask bit for each key it reads. If every key arrived, it calls the constructor directly.
 * Otherwise it invokes the cached reflective defaults constructor with the mask, so absent fields
 * take their defaults. An explicit JSON null for any key throws instead of falling back.
 */
package com.peldetix.diag.models.diagnostics.routines.sensor

import app.sensor.MatchStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SensitiveSensorReportJsonAdapter(moshi: Moshi) :
        JsonAdapter<SensitiveSensorReport>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("passed_sensors", "failed_sensors", "existence_check_result")

    /**
     * One adapter serves both passed_sensors and failed_sensors, since they share the element
     * type.
     */
    private val listAdapter: JsonAdapter<List<SensitiveSensorInfo>> =
            moshi.adapter<List<SensitiveSensorInfo>>(Types.newParameterizedType(MutableList::class.java,
            SensitiveSensorInfo::class.java), emptySet(), "passedSensors")

    private val existenceCheckResultAdapter: JsonAdapter<MatchStatus> =
            moshi.adapter<MatchStatus>(MatchStatus::class.java, emptySet(),
            "existenceCheckResult")

    /**
     * Looked up on the first partial object; concurrent callers may both look it up, but they
     * store the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<SensitiveSensorReport>? = null

    /**
     * A capacity of 43 is exactly the length of GeneratedJsonAdapter(SensitiveSensorReport).
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SensitiveSensorReport").append(')') }

    public override fun fromJson(reader: JsonReader): SensitiveSensorReport {
        // Null here only means "not read yet"; the mask, not these values, decides whether
        // defaults apply.
        var passedSensors: List<SensitiveSensorInfo>? = null
        var failedSensors: List<SensitiveSensorInfo>? = null
        var existenceCheckResult: MatchStatus? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passedSensors = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passedSensors",
                            "passed_sensors", reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    failedSensors = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failedSensors",
                            "failed_sensors", reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    existenceCheckResult = existenceCheckResultAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("existenceCheckResult", "existence_check_result", reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three keys were read. Example: JSON
        // with only failed_sensors leaves the mask at -3 (only bit 1 cleared), so the reflective
        // branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SensitiveSensorReport(
                passedSensors as MutableList<SensitiveSensorInfo>,
                failedSensors as MutableList<SensitiveSensorInfo>,
                existenceCheckResult as MatchStatus
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SensitiveSensorReport> = this.constructorCache
                    ?: SensitiveSensorReport::class.java.getDeclaredConstructor(MutableList::class.java,
                    MutableList::class.java, MatchStatus::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Missing fields are passed as null; their set mask bits make the synthetic
            // constructor substitute the declared defaults.
            return localConstructor.newInstance(
                passedSensors,
                failedSensors,
                existenceCheckResult,
                mask0,
                /* DefaultConstructorMarker */null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SensitiveSensorReport?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including empty lists and NOT_CONFIGURED, so the output always
        // has all three keys.
        writer.beginObject()
        writer.name("passed_sensors")
        listAdapter.toJson(writer, value.passedSensors)
        writer.name("failed_sensors")
        listAdapter.toJson(writer, value.failedSensors)
        writer.name("existence_check_result")
        existenceCheckResultAdapter.toJson(writer, value.existenceCheckResult)
        writer.endObject()
    }
}
