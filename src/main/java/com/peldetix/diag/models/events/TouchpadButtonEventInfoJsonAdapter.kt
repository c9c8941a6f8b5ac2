/*
 * Reads and writes TouchpadButtonEventInfo as a JSON object with two required keys, each handed to
 * the Moshi adapter for its own type. The two fields have different types, so each needs its own
 * nested adapter. Both adapters are resolved once at construction.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import diag.hardware.KeyState
import diag.hardware.MouseButton

class TouchpadButtonEventInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TouchpadButtonEventInfo>() {
    /**
     * Index 0 routes to button and index 1 to state in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("button", "state")

    private val buttonAdapter: JsonAdapter<MouseButton> =
        moshi.adapter(MouseButton::class.java, emptySet(), "button")

    private val stateAdapter: JsonAdapter<KeyState> = moshi.adapter(KeyState::class.java,
        emptySet(), "state")

    /**
     * The two keys may arrive in either order. Unknown keys are skipped, and a JSON null for
     * either value throws at once.
     */
    override fun fromJson(reader: JsonReader): TouchpadButtonEventInfo {
        var button: MouseButton? = null
        var state: KeyState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
                            "button", reader)
                }
                1 -> {
                    state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only "button" gets through the loop but fails here with an error
        // naming "state".
        return TouchpadButtonEventInfo(
                button = button ?: throw Util.missingProperty("button", "button", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TouchpadButtonEventInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Button is always written before state.
        writer.beginObject()
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TouchpadButtonEventInfo)"
}
