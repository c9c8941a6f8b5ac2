/*
 * Reads and writes TouchscreenTouchEventInfo as a JSON object whose one required member is a
 * touchPoints array. Element conversion goes to a list adapter obtained from Moshi for
 * TouchPointInfo. This class handles only the surrounding object, skipped extra members and the
 * required-field checks.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TouchscreenTouchEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TouchscreenTouchEventInfo>() {
  private val options = JsonReader.Options.of("touchPoints")

  private val touchPointsAdapter: JsonAdapter<List<TouchPointInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TouchPointInfo::class.java), emptySet(),
      "touchPoints")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): TouchscreenTouchEventInfo {
    reader.beginObject()
    var touchPoints: List<TouchPointInfo>? = null
    while (reader.hasNext()) {
      // A JSON null under touchPoints throws unexpectedNull here, which is a different error from
      // the key being absent.
      when (reader.selectName(options)) {
        0 -> touchPoints = touchPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchPoints",
            "touchPoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are consumed along with their value, nested content included, so
          // {"touchPoints":[],"extra":{"a":1}} still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TouchscreenTouchEventInfo(
        touchPoints = touchPoints ?: throw Util.missingProperty("touchPoints", "touchPoints", reader)
    )
  }

  /**
   * The output always contains exactly the touchPoints key, so extra input members are not kept
   * across a read and write.
   */
  public override fun toJson(writer: JsonWriter, value_: TouchscreenTouchEventInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("touchPoints")
    touchPointsAdapter.toJson(writer, value_.touchPoints)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TouchscreenTouchEventInfo").append(')') }
}
