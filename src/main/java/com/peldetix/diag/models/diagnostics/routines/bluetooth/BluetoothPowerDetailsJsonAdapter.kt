/*
 * Reads and writes BluetoothPowerDetails as a JSON object with the keys hci_powered and
 * dbus_powered, using one Boolean adapter from Moshi for both values. fromJson stores each value
 * in a nullable local while it walks the object, and only builds the result after endObject has
 * consumed the closing brace. Both properties are required and non-null, so a JSON null or a
 * missing key stops parsing with an exception. toJson writes the two keys in a fixed order.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BluetoothPowerDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothPowerDetails>() {
  /**
   * selectName returns each name's position in this list, so 0 means hci_powered and 1 means
   * dbus_powered, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hci_powered", "dbus_powered")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hciPowered")

  override fun fromJson(reader: JsonReader): BluetoothPowerDetails {
    var hciPowered: Boolean? = null
    var dbusPowered: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required Boolean fails at once, and the error names both the Kotlin
        // property and the JSON key.
        0 -> hciPowered = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hciPowered", "hci_powered", reader)

        1 -> dbusPowered = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dbusPowered", "dbus_powered", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so {"hci_powered":true} fails here with
    // missingProperty for dbusPowered.
    return BluetoothPowerDetails(
        hciPowered = hciPowered ?: throw Util.missingProperty("hciPowered", "hci_powered", reader),
        dbusPowered = dbusPowered ?: throw Util.missingProperty("dbusPowered", "dbus_powered", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothPowerDetails?) {
    // Null is not written as JSON null; callers wrap the adapter with nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hci_powered")
    booleanAdapter.toJson(writer, value_.hciPowered)
    writer.name("dbus_powered")
    booleanAdapter.toJson(writer, value_.dbusPowered)
    writer.endObject()
  }

  /**
   * 43 is the exact length: "GeneratedJsonAdapter(" is 21 characters, the class name is 21 and the
   * closing parenthesis is 1.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("BluetoothPowerDetails").append(')')
  }
}
