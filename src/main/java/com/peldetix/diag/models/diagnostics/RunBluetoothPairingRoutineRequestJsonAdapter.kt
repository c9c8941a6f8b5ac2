/*
 * Maps RunBluetoothPairingRoutineRequest to a one-key JSON object and back, with the peripheral_id
 * string going through Moshi's String adapter.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RunBluetoothPairingRoutineRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunBluetoothPairingRoutineRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("peripheral_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "peripheralId")

  override fun fromJson(reader: JsonReader): RunBluetoothPairingRoutineRequest {
    reader.beginObject()
    var peripheralId: String? = null
    while (reader.hasNext()) {
      // Only index 0 exists here. Every other key yields -1 and is skipped along with its value,
      // so extra fields in the payload are ignored.
      when (reader.selectName(options)) {
        0 -> {
          peripheralId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peripheralId",
              "peripheral_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without peripheral_id, including {}, fails here with missingProperty rather than
    // producing a request with a null id.
    return RunBluetoothPairingRoutineRequest(
        peripheralId = peripheralId ?:
            throw Util.missingProperty("peripheralId", "peripheral_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RunBluetoothPairingRoutineRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("peripheral_id")
    // The id is written as-is through the String adapter; no length or format check is made in
    // either direction.
    stringAdapter.toJson(writer, value.peripheralId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RunBluetoothPairingRoutineRequest)"
}
