/*
 * Maps CheckKeyboardBacklightStateInquiry to and from an empty JSON object. The options table is
 * empty, so every key read gets -1 and is skipped with its value. Any object, with or without
 * fields, therefore yields a fresh instance. toJson writes {} for any non-null value.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

    public class CheckKeyboardBacklightStateInquiryJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<CheckKeyboardBacklightStateInquiry>() {
      private val options: JsonReader.Options = JsonReader.Options.of()

      public override fun fromJson(reader: JsonReader): CheckKeyboardBacklightStateInquiry {
        // Input that is not an object, such as null or an array, fails here at beginObject.
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return CheckKeyboardBacklightStateInquiry()
      }

      /**
       * The contents of the instance are never read, because the class has no properties.
       */
      public override fun toJson(writer: JsonWriter, value_: CheckKeyboardBacklightStateInquiry?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
      }

      /**
       * The hint 56 is 21 characters of prefix, 34 of the class name and 1 of ')'.
       */
      public override fun toString(): String =
          buildString(56) {
            append("GeneratedJsonAdapter(").append("CheckKeyboardBacklightStateInquiry")
                .append(')')
          }
    }
