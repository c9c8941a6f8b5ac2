/*
 * Maps CreateFanRoutineArguments to and from {}. No name is known, so fromJson drains any object,
 * skipping each key and value, then returns a new instance. toJson writes an empty object and
 * refuses null with NullPointerException.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

    public class CreateFanRoutineArgumentsJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<CreateFanRoutineArguments>() {
      private val options: JsonReader.Options = JsonReader.Options.of()

      /**
       * Any non-object input fails at beginObject. Any object, whatever its keys, gives the same
       * result.
       */
      public override fun fromJson(reader: JsonReader): CreateFanRoutineArguments {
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
        return CreateFanRoutineArguments()
      }

      public override fun toJson(writer: JsonWriter, value_: CreateFanRoutineArguments?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
      }

      /**
       * The hint 47 is 21 + 25 + 1: the prefix, the class name and ')'.
       */
      public override fun toString(): String =
          buildString(47) {
            append("GeneratedJsonAdapter(").append("CreateFanRoutineArguments")
                .append(')')
          }
    }
