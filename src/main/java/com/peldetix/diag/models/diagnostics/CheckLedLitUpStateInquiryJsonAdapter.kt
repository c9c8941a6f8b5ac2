/*
 * Maps CheckLedLitUpStateInquiry to and from {}. fromJson requires an object, but it knows no
 * names, so it skips every key and value before returning a fresh instance. toJson writes an empty
 * object for any non-null value and throws NullPointerException for null.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

    public class CheckLedLitUpStateInquiryJsonAdapter(moshi: Moshi) :
        JsonAdapter<CheckLedLitUpStateInquiry>() {
      private val options: JsonReader.Options = JsonReader.Options.of()

      public override fun fromJson(reader: JsonReader): CheckLedLitUpStateInquiry {
        reader.beginObject()
        while (reader.hasNext()) {
          // With an empty options table, -1 is the only result, so the loop only drains the
          // object.
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return CheckLedLitUpStateInquiry()
      }

      public override fun toJson(writer: JsonWriter, value_: CheckLedLitUpStateInquiry?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
      }

      /**
       * The hint 47 covers the 21-character prefix, the 25-character class name and ')'.
       */
      public override fun toString(): String =
          buildString(47) {
            append("GeneratedJsonAdapter(").append("CheckLedLitUpStateInquiry")
                .append(')')
          }
    }
