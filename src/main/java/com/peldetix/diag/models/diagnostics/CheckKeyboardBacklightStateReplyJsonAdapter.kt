/*
 * Converts CheckKeyboardBacklightStateReply to and from a JSON object that holds a single "state"
 * value. How that value is encoded is left to the adapter Moshi supplies for
 * KeyboardBacklightState. fromJson skips unknown keys and rejects both an explicit null and a
 * missing key. toJson writes only "state".
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import types.KeyboardBacklightState

    public class CheckKeyboardBacklightStateReplyJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<CheckKeyboardBacklightStateReply>() {
      private val options: JsonReader.Options = JsonReader.Options.of("state")

      /**
       * The "state" argument only labels errors from this adapter lookup.
       */
      private val stateAdapter: JsonAdapter<KeyboardBacklightState> =
          moshi.adapter(KeyboardBacklightState::class.java,
          emptySet(), "state")

      public override fun fromJson(reader: JsonReader): CheckKeyboardBacklightStateReply {
        reader.beginObject()
        var state: KeyboardBacklightState? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            // A null state throws unexpectedNull at once. An absent key is reported only after
            // endObject, as missingProperty. If the key repeats, the last value wins.
            0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                reader)
          }
        }
        reader.endObject()
        // For example, {"other": 1} skips "other", leaves state null and throws missingProperty
        // here.
        return CheckKeyboardBacklightStateReply(
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
      }

      public override fun toJson(writer: JsonWriter, value_: CheckKeyboardBacklightStateReply?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
      }

      /**
       * The hint 54 is 21 + 32 + 1: the prefix, the class name and ')'.
       */
      public override fun toString(): String =
          buildString(54) {
            append("GeneratedJsonAdapter(").append("CheckKeyboardBacklightStateReply")
                .append(')')
          }
    }
