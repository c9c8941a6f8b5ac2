/*
 * Reads and writes BluetoothScannedPeripheralInfo as a JSON object with four keys. rssi_history is
 * the only required, non-null member; name, peripheral_id and uuids may be null or absent. Each
 * member is handled by a Moshi adapter built once in the constructor, and one nullable String
 * adapter is shared by name and peripheral_id. fromJson collects values into locals and builds the
 * object after the closing brace, while toJson writes all four keys in declaration order.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BluetoothScannedPeripheralInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluetoothScannedPeripheralInfo>() {
  /**
   * The list order fixes the indexes that selectName returns: 0 for rssi_history, 1 for name, 2
   * for peripheral_id and 3 for uuids.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rssi_history", "name",
      "peripheral_id", "uuids")

  /**
   * javaObjectType gives java.lang.Integer, so the elements are read as boxed integers, which is
   * what a Kotlin List<Int> holds at runtime.
   */
  private val rssiHistoryAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
      emptySet(), "rssiHistory")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val uuidsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "uuids")

  override fun fromJson(reader: JsonReader): BluetoothScannedPeripheralInfo {
    var rssiHistory: List<Int>? = null
    var name: String? = null
    var peripheralId: String? = null
    var uuids: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null for the whole array fails here, but an empty array [] is accepted as an empty list.
        0 -> rssiHistory = rssiHistoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rssiHistory", "rssi_history", reader)

        1 -> name = nullableStringAdapter.fromJson(reader)
        // Reuses the adapter of name; peripheral_id is a plain nullable string too.
        2 -> peripheralId = nullableStringAdapter.fromJson(reader)
        // A missing or null uuids member leaves the property null rather than an empty list.
        3 -> uuids = uuidsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only rssiHistory is checked for presence, so {"name":"x"} fails with missingProperty for
    // rssiHistory.
    return BluetoothScannedPeripheralInfo(
        rssiHistory = rssiHistory ?: throw Util.missingProperty("rssiHistory", "rssi_history", reader),
        name = name,
        peripheralId = peripheralId,
        uuids = uuids
    )
  }

  override fun toJson(writer: JsonWriter, value_: BluetoothScannedPeripheralInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rssi_history")
    rssiHistoryAdapter.toJson(writer, value_.rssiHistory)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("peripheral_id")
    nullableStringAdapter.toJson(writer, value_.peripheralId)
    writer.name("uuids")
    uuidsAdapter.toJson(writer, value_.uuids)
    writer.endObject()
  }

  /**
   * 52 is 21 characters for "GeneratedJsonAdapter(", 30 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("BluetoothScannedPeripheralInfo").append(')')
  }
}
