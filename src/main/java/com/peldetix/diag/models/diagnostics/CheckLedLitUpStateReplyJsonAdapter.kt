/*
 * Converts CheckLedLitUpStateReply to and from a JSON object with a single "state" entry, and
 * delegates the value to Moshi's adapter for LedLitUpState. fromJson skips unknown keys. It fails
 * on a JSON null at once and on a missing key after endObject. toJson always writes exactly one
 * key.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import types.LedLitUpState

    public class CheckLedLitUpStateReplyJsonAdapter(moshi: Moshi) :
        JsonAdapter<CheckLedLitUpStateReply>() {
      private val options: JsonReader.Options = JsonReader.Options.of("state")

      /**
       * The "state" argument here only labels errors from this lookup.
       */
      private val stateAdapter: JsonAdapter<LedLitUpState> = moshi.adapter(LedLitUpState::class.java,
          emptySet(), "state")

      public override fun fromJson(reader: JsonReader): CheckLedLitUpStateReply {
        reader.beginObject()
        var state: LedLitUpState? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            // {"state": null} throws here, before the object is closed. A duplicate "state"
            // overwrites the earlier value.
            0 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                reader)
          }
        }
        reader.endObject()
        // An object without "state", including {}, ends the loop with state null and throws
        // missingProperty.
        return CheckLedLitUpStateReply(
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
      }

      public override fun toJson(writer: JsonWriter, value_: CheckLedLitUpStateReply?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.endObject()
      }

      /**
       * The hint 45 is 21 + 23 + 1: the prefix, the class name and ')'.
       */
      public override fun toString(): String =
          buildString(45) {
            append("GeneratedJsonAdapter(").append("CheckLedLitUpStateReply")
                .append(')')
          }
    }
