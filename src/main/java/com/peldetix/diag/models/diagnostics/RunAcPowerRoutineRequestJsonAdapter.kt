/*
 * Converts RunAcPowerRoutineRequest to and from a JSON object keyed expected_status and
 * expected_power_type. Only expected_status is required. expected_power_type may be absent or
 * null, and both cases give a null property because the constructor has no default for it.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diagnostics.ConnectionState

class RunAcPowerRoutineRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RunAcPowerRoutineRequest>() {
    /**
     * Index 0 is expected_status and 1 is expected_power_type in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expected_status", "expected_power_type")

    private val expectedStatusAdapter: JsonAdapter<ConnectionState> =
        moshi.adapter(ConnectionState::class.java, emptySet(), "expectedStatus")

    private val expectedPowerTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "expectedPowerType")

    override fun fromJson(reader: JsonReader): RunAcPowerRoutineRequest {
        var expectedStatus: ConnectionState? = null
        var expectedPowerType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for the status throws unexpectedNull, and a missing status throws
                // missingProperty at construction.
                0 -> expectedStatus = this.expectedStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expectedStatus", "expected_status", reader)
                // Accepted without a null check. A repeated key overwrites the earlier value.
                1 -> expectedPowerType = this.expectedPowerTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are discarded along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RunAcPowerRoutineRequest(
            expectedStatus = expectedStatus ?: throw Util.missingProperty("expectedStatus", "expected_status", reader),
            expectedPowerType = expectedPowerType
        )
    }

    override fun toJson(writer: JsonWriter, value_: RunAcPowerRoutineRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("expected_status")
        this.expectedStatusAdapter.toJson(writer, value_.expectedStatus)
        writer.name("expected_power_type")
        this.expectedPowerTypeAdapter.toJson(writer, value_.expectedPowerType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RunAcPowerRoutineRequest)"
}
