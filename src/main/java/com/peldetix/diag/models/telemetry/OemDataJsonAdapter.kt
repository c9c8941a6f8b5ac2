/*
 * Maps OemData to and from a JSON object with the single string key "oemData". Reading skips every
 * other key and keeps the value of the matching one. If that key ends up absent or null, reading
 * throws rather than returning an OemData. Writing emits exactly that one key.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OemDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OemData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("oemData")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "oemData")

    override fun fromJson(reader: JsonReader): OemData {
        var oemData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name of an unknown key has not been consumed yet, so the name and its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once; a repeated key keeps its last string.
                0 -> oemData = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oemData", "oemData", reader)
            }
        }
        reader.endObject()

        // Reached only after the whole object is read; it throws if "oemData" never appeared.
        return OemData(
            oemData ?: throw Util.missingProperty("oemData", "oemData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OemData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oemData")
        stringAdapter.toJson(writer, value.oemData)
        writer.endObject()
    }

    /**
     * 29 = 20 for GeneratedJsonAdapter + 7 for OemData + 2 parentheses.
     */
    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(OemData)") }
}
