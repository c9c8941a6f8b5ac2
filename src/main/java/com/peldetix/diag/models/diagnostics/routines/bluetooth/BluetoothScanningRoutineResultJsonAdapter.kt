/*
 * Reads and writes BluetoothScanningRoutineResult as a JSON object whose only member, peripherals,
 * is an array of peripheral objects. A list adapter from Moshi passes each element to the adapter
 * that Moshi resolves for BluetoothScannedPeripheralInfo, so errors in an element are raised
 * there. The peripherals member is required: fromJson rejects both a JSON null and a missing key,
 * and toJson always writes the key.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BluetoothScanningRoutineResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothScanningRoutineResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("peripherals")

  /**
   * The parameterized List type makes Moshi pick a collection adapter that reads the whole JSON
   * array and delegates each item.
   */
  private val peripheralsAdapter: JsonAdapter<List<BluetoothScannedPeripheralInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BluetoothScannedPeripheralInfo::class.java), emptySet(), "peripherals")

  override fun fromJson(reader: JsonReader): BluetoothScanningRoutineResult {
    var peripherals: List<BluetoothScannedPeripheralInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while [] gives an empty list and is accepted.
        0 -> peripherals = peripheralsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("peripherals", "peripherals", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object has no peripherals key, for example {}, the local is still null and parsing
    // fails with missingProperty.
    return BluetoothScanningRoutineResult(
        peripherals = peripherals ?:
            throw Util.missingProperty("peripherals", "peripherals", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothScanningRoutineResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("peripherals")
    peripheralsAdapter.toJson(writer, value_.peripherals)
    writer.endObject()
  }

  /**
   * 52 is 21 characters for "GeneratedJsonAdapter(", 30 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("BluetoothScanningRoutineResult").append(')')
  }
}
