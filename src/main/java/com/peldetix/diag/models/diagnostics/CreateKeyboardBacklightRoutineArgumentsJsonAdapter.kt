/*
 * Maps CreateKeyboardBacklightRoutineArguments to and from an empty JSON object. The options table
 * holds no names, so fromJson skips each key and value it meets and then returns a fresh instance.
 * toJson ignores the instance and writes {}, and it throws NullPointerException when given null.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

    public class CreateKeyboardBacklightRoutineArgumentsJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<CreateKeyboardBacklightRoutineArguments>() {
      private val options: JsonReader.Options = JsonReader.Options.of()

      public override
          /**
           * beginObject rejects non-object input. Once inside, keys are consumed only to reach
           * endObject.
           */
          fun fromJson(reader: JsonReader): CreateKeyboardBacklightRoutineArguments {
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
        return CreateKeyboardBacklightRoutineArguments()
      }

      public override
          fun toJson(writer: JsonWriter, value_: CreateKeyboardBacklightRoutineArguments?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
      }

      /**
       * The hint 61 is 21 characters of prefix, 39 of the class name and 1 of ')'.
       */
      public override fun toString(): String =
          buildString(61) {
            append("GeneratedJsonAdapter(").append("CreateKeyboardBacklightRoutineArguments")
                .append(')')
          }
    }
