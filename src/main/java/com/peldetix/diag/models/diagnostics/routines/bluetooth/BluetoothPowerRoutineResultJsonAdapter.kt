/*
 * Reads and writes BluetoothPowerRoutineResult as a JSON object whose two optional members each
 * hold a nested BluetoothPowerDetails object. Both members use one shared nested adapter, which
 * does the per-field checks for the inner objects. Neither member is required, and unknown keys
 * are skipped.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BluetoothPowerRoutineResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothPowerRoutineResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("power_off_result",
      "power_on_result")

  /**
   * This single nullable adapter serves both power_off_result and power_on_result, since both have
   * the same type.
   */
  private val bluetoothPowerDetailsAdapter: JsonAdapter<BluetoothPowerDetails?> =
      moshi.adapter(BluetoothPowerDetails::class.java, emptySet(), "powerOffResult")

  override fun fromJson(reader: JsonReader): BluetoothPowerRoutineResult {
    var powerOffResult: BluetoothPowerDetails? = null
    var powerOnResult: BluetoothPowerDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null is stored as a null property.
        0 -> powerOffResult = bluetoothPowerDetailsAdapter.fromJson(reader)
        1 -> powerOnResult = bluetoothPowerDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys leave their locals null and raise no missingProperty error, which matches the
    // nullable defaults of the data class.
    return BluetoothPowerRoutineResult(
        powerOffResult = powerOffResult,
        powerOnResult = powerOnResult
    )
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothPowerRoutineResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("power_off_result")
    // A null property goes through the nested adapter rather than being skipped here.
    bluetoothPowerDetailsAdapter.toJson(writer, value_.powerOffResult)
    writer.name("power_on_result")
    bluetoothPowerDetailsAdapter.toJson(writer, value_.powerOnResult)
    writer.endObject()
  }

  /**
   * 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("BluetoothPowerRoutineResult").append(')')
  }
}
