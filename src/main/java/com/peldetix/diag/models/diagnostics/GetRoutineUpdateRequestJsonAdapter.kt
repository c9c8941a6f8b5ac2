/*
 * Reads and writes GetRoutineUpdateRequest as a JSON object with keys id and command, each handled
 * by its own Moshi adapter. fromJson collects both values in nullable locals while it walks the
 * object and ignores unknown keys. It builds the request only when both values are present.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diagnostics.RoutineCommand

class GetRoutineUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetRoutineUpdateRequest>() {
    /**
     * Option indexes follow this order, so 0 means id and 1 means command in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "command")

    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val commandAdapter: JsonAdapter<RoutineCommand> =
        moshi.adapter(RoutineCommand::class.java, emptySet(), "command")

    override fun fromJson(reader: JsonReader): GetRoutineUpdateRequest {
        var id: Long? = null
        var command: RoutineCommand? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> command = this.commandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command", "command", reader)
                -1 -> {
                    // selectName returns -1 for keys that are not in the options. Both the name
                    // and the value must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetRoutineUpdateRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            command = command ?: throw Util.missingProperty("command", "command", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetRoutineUpdateRequest?) {
        // Null values are rejected rather than written. Callers that want JSON null must wrap this
        // adapter with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("command")
        this.commandAdapter.toJson(writer, value_.command)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetRoutineUpdateRequest)"
}
