/*
 * Maps RunRoutineResponse to a JSON object with required id and status keys. fromJson collects
 * both fields in one pass, in any key order, and builds the response only when both were seen.
 * status goes through whatever RoutineStatus adapter Moshi supplies.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import diagnostics.RoutineStatus

class RunRoutineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RunRoutineResponse>() {

    /**
     * Option indices 0 and 1 select the branches of the when in fromJson, so the order here must
     * match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val statusAdapter: JsonAdapter<RoutineStatus> =
            moshi.adapter(RoutineStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): RunRoutineResponse {
        var id: Long? = null
        var status: RoutineStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull instead of leaving id unset.
                0 -> id = idAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                1 -> status = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before status, so an object that lacks both keys reports the missing id.
        return RunRoutineResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RunRoutineResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Always writes both keys, id first and then status, whatever order the input had.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RunRoutineResponse").append(')')
    }
}
