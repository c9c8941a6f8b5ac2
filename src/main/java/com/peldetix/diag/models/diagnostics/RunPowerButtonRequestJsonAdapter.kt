/*
 * Reads and writes RunPowerButtonRequest as a JSON object with one required timeout_seconds
 * number. The value goes through Moshi's primitive long adapter, and unknown keys are skipped, so
 * extra fields in the input do not fail parsing.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RunPowerButtonRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RunPowerButtonRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("timeout_seconds")

    private val timeoutSecondsAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(),
            "timeoutSeconds"
        )

    override fun fromJson(reader: JsonReader): RunPowerButtonRequest {
        // Boxed so that null can mean the key has not been seen yet; with duplicate keys the last
        // one wins.
        var timeoutSeconds: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    timeoutSeconds = timeoutSecondsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeoutSeconds",
                            "timeout_seconds", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the request is built only after the whole object has been
        // read.
        reader.endObject()
        return RunPowerButtonRequest(
            timeoutSeconds = timeoutSeconds
                ?: throw Util.missingProperty("timeoutSeconds", "timeout_seconds",
                        reader)
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; callers that need nullable output must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RunPowerButtonRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeout_seconds")
        timeoutSecondsAdapter.toJson(writer, value.timeoutSeconds)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact output length: 21 characters of prefix, 21 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RunPowerButtonRequest").append(')')
    }
}
