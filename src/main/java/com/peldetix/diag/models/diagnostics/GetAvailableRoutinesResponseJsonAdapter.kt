/*
 * Converts GetAvailableRoutinesResponse to and from a JSON object with one key, routines. A Moshi
 * adapter for List<RoutineType> handles the list itself. Reading stores the value in a local
 * variable and builds the object only after the closing brace, so key order does not matter.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import diagnostics.RoutineType

class GetAvailableRoutinesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAvailableRoutinesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("routines")

    /**
     * This adapter is built once per instance. The parameterized type lets Moshi choose an adapter
     * for the element type RoutineType.
     */
    private val routinesAdapter: JsonAdapter<List<RoutineType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoutineType::class.java), emptySet(), "routines")

    override fun fromJson(reader: JsonReader): GetAvailableRoutinesResponse {
        var routines: List<RoutineType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty. If the key is repeated, the last value wins.
                0 -> routines = this.routinesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routines", "routines", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetAvailableRoutinesResponse(
            routines = routines ?: throw Util.missingProperty("routines", "routines", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAvailableRoutinesResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("routines")
        this.routinesAdapter.toJson(writer, value_.routines)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetAvailableRoutinesResponse)"
}
