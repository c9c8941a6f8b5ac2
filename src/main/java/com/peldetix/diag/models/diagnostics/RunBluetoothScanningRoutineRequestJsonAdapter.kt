/*
 * Converts RunBluetoothScanningRoutineRequest to and from {"length_seconds": n}. fromJson collects
 * the value in a nullable local while walking the object. It builds the request only after
 * endObject has consumed the closing brace.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RunBluetoothScanningRoutineRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunBluetoothScanningRoutineRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("length_seconds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "lengthSeconds")

  override fun fromJson(reader: JsonReader): RunBluetoothScanningRoutineRequest {
    reader.beginObject()
    var lengthSeconds: Long? = null
    // hasNext turns false at the closing brace, so every key, known or not, is consumed before
    // endObject runs.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No range is enforced: 0 or a negative number passes through into the request
          // unchanged.
          lengthSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthSeconds",
              "length_seconds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RunBluetoothScanningRoutineRequest(
        lengthSeconds = lengthSeconds ?:
            throw Util.missingProperty("lengthSeconds", "length_seconds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RunBluetoothScanningRoutineRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds exactly one key, whatever extra keys the input carried.
    writer.beginObject()
    writer.name("length_seconds")
    longAdapter.toJson(writer, value.lengthSeconds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RunBluetoothScanningRoutineRequest)"
}
