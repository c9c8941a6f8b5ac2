/*
 * Maps RoutineWaitingInfo to and from a JSON object with five required keys: uuid, percentage,
 * reason, message and interaction. fromJson fills one nullable local per key while walking the
 * object and builds the data class only after endObject. Because of that, key order in the JSON
 * does not matter, and a repeated key keeps its last value. toJson writes the keys in that fixed
 * order. The value adapters are fetched from Moshi once, at construction, and reused on every
 * call.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import enums.RoutineWaitingReason

class RoutineWaitingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoutineWaitingInfo>() {
    val options: JsonReader.Options = JsonReader.Options
        .of("uuid", "percentage", "reason", "message", "interaction")
    /**
     * Both uuid and message are read and written through this one string adapter.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Uses the primitive long type, so percentage must be a JSON number that fits a whole long,
     * and a fractional value such as 12.5 fails while reading.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "percentage")

    val reasonAdapter: JsonAdapter<RoutineWaitingReason> =
        moshi.adapter(RoutineWaitingReason::class.java, emptySet(), "reason")

    val interactionAdapter: JsonAdapter<RoutineInteractionUnion> =
        moshi.adapter(RoutineInteractionUnion::class.java, emptySet(), "interaction")

    override fun fromJson(reader: JsonReader): RoutineWaitingInfo {
        var uuid: String? = null
        var percentage: Long? = null
        var reason: RoutineWaitingReason? = null
        var message: String? = null
        var interaction: RoutineInteractionUnion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws at once through unexpectedNull,
                // which names both the property and the JSON key. An absent key is caught only
                // after the loop.
                0 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("uuid", "uuid", reader)
                1 -> percentage = longAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("percentage", "percentage", reader)
                2 -> reason = reasonAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("reason", "reason", reader)
                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("message", "message", reader)
                4 -> interaction = interactionAdapter.fromJson(reader)
                    ?: throw Util
                        .unexpectedNull("interaction", "interaction", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws through missingProperty, and the checks run in argument order, so
        // an object lacking both uuid and reason reports uuid.
        return RoutineWaitingInfo(
            uuid = uuid
                ?: throw Util.missingProperty("uuid", "uuid", reader),
            percentage = percentage
                ?: throw Util.missingProperty("percentage", "percentage", reader),
            reason = reason
                ?: throw Util.missingProperty("reason", "reason", reader),
            message = message
                ?: throw Util.missingProperty("message", "message", reader),
            interaction = interaction
                ?: throw Util.missingProperty("interaction", "interaction", reader)
        )
    }

    /**
     * A null value is rejected outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: RoutineWaitingInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("percentage")
        longAdapter.toJson(writer, value.percentage)
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("interaction")
        interactionAdapter.toJson(writer, value.interaction)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("RoutineWaitingInfo")
            .append(')')
            .toString()
    }
}
