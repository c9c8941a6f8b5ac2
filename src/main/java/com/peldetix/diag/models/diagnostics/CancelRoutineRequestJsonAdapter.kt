/*
 * Reads and writes CancelRoutineRequest as a JSON object with one "uuid" string, and leaves the
 * string itself to Moshi's String adapter. fromJson skips unknown keys. It fails on an explicit
 * null uuid at once, and on a missing uuid after the object closes. toJson always emits the single
 * key.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

    public class CancelRoutineRequestJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<CancelRoutineRequest>() {
      private val options: JsonReader.Options = JsonReader.Options.of("uuid")

      private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "uuid")

      public override fun fromJson(reader: JsonReader): CancelRoutineRequest {
        reader.beginObject()
        var uuid: String? = null
        while (reader.hasNext()) {
          // Only index 0 is known. Any other name comes back as -1 and is passed over with its
          // value.
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            // If the input has two "uuid" keys, the value of the last one is kept.
            0 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
                reader)
          }
        }
        reader.endObject()
        // An object with no "uuid" key, such as {}, reaches this point with uuid null and throws
        // missingProperty.
        return CancelRoutineRequest(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
      }

      public override fun toJson(writer: JsonWriter, value_: CancelRoutineRequest?): Unit {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value_.uuid)
        writer.endObject()
      }

      /**
       * The hint 42 is 21 characters of prefix, 20 of the class name and 1 of the closing
       * parenthesis.
       */
      public override fun toString(): String =
          buildString(42) {
            append("GeneratedJsonAdapter(").append("CancelRoutineRequest")
                .append(')')
          }
    }
