/*
 * Converts RunSmartctlCheckRequest to and from JSON with a single required
 * percentage_used_threshold number. fromJson scans every key, skips unknown ones and builds the
 * request at the end, while toJson writes the one key.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RunSmartctlCheckRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RunSmartctlCheckRequest>() {

    /**
     * Index 0 of this list is the only name handled, and any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("percentage_used_threshold")

    /**
     * Adapter for the primitive long type; no range check is applied here, so any value that
     * adapter accepts passes through.
     */
    private val percentageUsedThresholdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(),
            "percentageUsedThreshold"
        )

    override fun fromJson(reader: JsonReader): RunSmartctlCheckRequest {
        var percentageUsedThreshold: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    percentageUsedThreshold =
                    percentageUsedThresholdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("percentageUsedThreshold",
                            "percentage_used_threshold", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is absent, missingProperty throws and names both the property and its JSON
        // name.
        return RunSmartctlCheckRequest(
            percentageUsedThreshold = percentageUsedThreshold
                ?: throw Util.missingProperty("percentageUsedThreshold",
                    "percentage_used_threshold", reader)
        )
    }

    /**
     * A null value throws NullPointerException; wrapping the adapter with nullSafe() writes JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: RunSmartctlCheckRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage_used_threshold")
        percentageUsedThresholdAdapter.toJson(writer,
                value.percentageUsedThreshold)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact output length: 21 characters of prefix, 23 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RunSmartctlCheckRequest").append(')')
    }
}
