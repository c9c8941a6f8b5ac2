/*
 * Reads and writes StartRoutineRequest as a JSON object holding one string under the key uuid. The
 * read loop accepts keys in any order and skips unknown ones. A repeated uuid overwrites the
 * earlier value, and the object is built only after the closing brace.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartRoutineRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StartRoutineRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("uuid")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): StartRoutineRequest {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for uuid fails here, while an absent uuid fails only after the
                // loop, so the input {"other":1} reaches missingProperty.
                0 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartRoutineRequest(
            uuid = uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartRoutineRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    /**
     * The builder capacity 41 equals the length of the result,
     * GeneratedJsonAdapter(StartRoutineRequest).
     */
    override fun toString(): String {
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("StartRoutineRequest")
            .append(')')
            .toString()
    }
}
