/*
 * Serializes RunCpuRoutineRequest as a JSON object holding only length_seconds and parses it back.
 * Parsing fails when that key is absent or null.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RunCpuRoutineRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunCpuRoutineRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("length_seconds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "lengthSeconds")

  override fun fromJson(reader: JsonReader): RunCpuRoutineRequest {
    reader.beginObject()
    // Starts as null so the check after the loop can tell a missing key from a present one; a Long
    // default of 0 could not.
    var lengthSeconds: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lengthSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthSeconds",
              "length_seconds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value too, so an unknown key holding an object or
          // array is passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RunCpuRoutineRequest(
        lengthSeconds = lengthSeconds ?:
            throw Util.missingProperty("lengthSeconds", "length_seconds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RunCpuRoutineRequest?) {
    if (value == null) {
      // Writing a null request throws; nullSafe() would be needed to emit JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("length_seconds")
    longAdapter.toJson(writer, value.lengthSeconds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RunCpuRoutineRequest)"
}
