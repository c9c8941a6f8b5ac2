/*
 * Converts GetRoutineUpdateResponse to and from JSON, using snake_case keys for three properties.
 * Four values are required; user_message may be absent or null. When user_message appears,
 * fromJson calls the ordinary constructor. When it is absent, fromJson calls the Kotlin
 * default-argument constructor through reflection so the declared default applies, and caches that
 * constructor across calls. toJson emits the five names in a fixed order.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diagnostics.RoutineResultCallback
import diagnostics.RoutineStatus
import java.lang.reflect.Constructor

class GetRoutineUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRoutineUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "progress_percent", "output", "status", "status_message", "user_message"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "progressPercent")
    /**
     * Shared by output and status_message, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "output")
    private val routineStatusAdapter: JsonAdapter<RoutineStatus> =
        moshi.adapter(RoutineStatus::class.java, emptySet(), "status")
    private val routineResultCallbackAdapter: JsonAdapter<RoutineResultCallback> =
        moshi.adapter(RoutineResultCallback::class.java, emptySet(), "userMessage")

    @Volatile
    private var constructorRef: Constructor<GetRoutineUpdateResponse>? = null

    override fun fromJson(reader: JsonReader): GetRoutineUpdateResponse {
        var progressPercent: Long? = null
        var output: String? = null
        var status: RoutineStatus? = null
        var statusMessage: String? = null
        var userMessage: RoutineResultCallback? = null
        // Tracks presence separately from the value, because an explicit JSON null and an absent
        // key both leave userMessage null.
        var userMessageSeen = false
        // Bitmask for the default-argument constructor, where a set bit asks for that parameter's
        // default. -1 sets every bit. -17 equals ~16, which clears bit 4, the fifth parameter
        // userMessage, so the value read is used instead of the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> progressPercent = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPercent", "progress_percent", reader)
                1 -> output = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("output", "output", reader)
                2 -> status = this.routineStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> statusMessage = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusMessage", "status_message", reader)
                4 -> {
                    // No null check here, because a JSON null is a valid value for this nullable
                    // field.
                    userMessage = this.routineResultCallbackAdapter.fromJson(reader)
                    userMessageSeen = true
                    mask = -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If user_message was read, even as null, every argument is known and the plain
        // constructor is enough. Otherwise the default has to come from the class itself.
        if (userMessageSeen) {
            return GetRoutineUpdateResponse(
                progressPercent = progressPercent ?: throw Util.missingProperty("progressPercent", "progress_percent", reader),
                output = output ?: throw Util.missingProperty("output", "output", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                statusMessage = statusMessage ?: throw Util.missingProperty("statusMessage", "status_message", reader),
                userMessage = userMessage
            )
        }

        var constructor = this.constructorRef
        if (constructor == null) {
            // The signature is the five properties, then an int mask, then the marker type that
            // keeps this constructor apart from the public one.
            constructor = GetRoutineUpdateResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                RoutineStatus::class.java,
                String::class.java,
                RoutineResultCallback::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        // With mask -1, bit 4 is set, so the constructor ignores the null passed in and applies
        // userMessage's default. The trailing null fills the marker parameter.
        return constructor.newInstance(
            progressPercent ?: throw Util.missingProperty("progressPercent", "progress_percent", reader),
            output ?: throw Util.missingProperty("output", "output", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            statusMessage ?: throw Util.missingProperty("statusMessage", "status_message", reader),
            userMessage,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetRoutineUpdateResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("progress_percent")
        this.longAdapter.toJson(writer, value_.progressPercent)
        writer.name("output")
        this.stringAdapter.toJson(writer, value_.output)
        writer.name("status")
        this.routineStatusAdapter.toJson(writer, value_.status)
        writer.name("status_message")
        this.stringAdapter.toJson(writer, value_.statusMessage)
        writer.name("user_message")
        this.routineResultCallbackAdapter.toJson(writer, value_.userMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetRoutineUpdateResponse)"
}
