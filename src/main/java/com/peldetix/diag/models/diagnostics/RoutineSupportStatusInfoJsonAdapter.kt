/*
 * Converts RoutineSupportStatusInfo to and from a JSON object with the single key status, whose
 * value is handled by the adapter Moshi supplies for RoutineSupportStatus. Reading walks every
 * key, keeps the last status seen and skips the rest, and writing emits only that key. The status
 * is required, so an explicit null and an absent key both end in an exception.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import enums.RoutineSupportStatus

class RoutineSupportStatusInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoutineSupportStatusInfo>() {
    val options: JsonReader.Options = JsonReader.Options.of("status")
    val statusAdapter: JsonAdapter<RoutineSupportStatus> =
        moshi.adapter(RoutineSupportStatus::class.java, emptySet(), "status")
    override fun fromJson(reader: JsonReader): RoutineSupportStatusInfo {
        var status: RoutineSupportStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options for a known key and -1 otherwise, and it
            // does not consume an unknown name, which is why skipName runs before skipValue.
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoutineSupportStatusInfo(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RoutineSupportStatusInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RoutineSupportStatusInfo").append(')')
    }
}
