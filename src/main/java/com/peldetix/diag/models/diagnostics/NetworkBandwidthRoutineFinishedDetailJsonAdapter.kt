/*
 * Reads and writes NetworkBandwidthRoutineFinishedDetail as a JSON object with two required
 * numeric keys, downloadSpeedKbps and uploadSpeedKbps. One long delegate from Moshi parses and
 * writes both speeds. fromJson tolerates any key order and unknown keys, then after endObject
 * throws missingProperty for a speed that never appeared. toJson writes download before upload.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkBandwidthRoutineFinishedDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkBandwidthRoutineFinishedDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("downloadSpeedKbps",
      "uploadSpeedKbps")

  /**
   * This adapter is shared by both speeds. Its "downloadSpeedKbps" label matters only for adapter
   * lookup error messages.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "downloadSpeedKbps")

  override fun fromJson(reader: JsonReader): NetworkBandwidthRoutineFinishedDetail {
    var downloadSpeedKbps: Long? = null
    var uploadSpeedKbps: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either speed fails the read rather than defaulting to zero, so a
        // zero speed must be sent as 0.
        0 -> downloadSpeedKbps = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("downloadSpeedKbps", "downloadSpeedKbps", reader)
        1 -> uploadSpeedKbps = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uploadSpeedKbps", "uploadSpeedKbps", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkBandwidthRoutineFinishedDetail(
        downloadSpeedKbps = downloadSpeedKbps ?: throw Util.missingProperty("downloadSpeedKbps",
        "downloadSpeedKbps", reader),
        uploadSpeedKbps = uploadSpeedKbps ?: throw Util.missingProperty("uploadSpeedKbps",
        "uploadSpeedKbps", reader)
    )
  }

  /**
   * Both speeds are written as plain JSON numbers in their stored units, with no conversion or
   * rounding.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkBandwidthRoutineFinishedDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("downloadSpeedKbps")
    longAdapter.toJson(writer, value_.downloadSpeedKbps)
    writer.name("uploadSpeedKbps")
    longAdapter.toJson(writer, value_.uploadSpeedKbps)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("NetworkBandwidthRoutineFinishedDetail").append(')') }
}
