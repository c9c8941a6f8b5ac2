/*
 * Converts a touchpad touch event between TouchpadTouchEventInfo and a JSON object with a single
 * touchPoints array. Each element is handled by the list adapter Moshi supplies for
 * TouchPointInfo, so this class only checks the object's shape and the required key.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TouchpadTouchEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TouchpadTouchEventInfo>() {
  private val options = JsonReader.Options.of("touchPoints")

  private val touchPointsAdapter: JsonAdapter<List<TouchPointInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TouchPointInfo::class.java), emptySet(),
      "touchPoints")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): TouchpadTouchEventInfo {
    reader.beginObject()
    var touchPoints: List<TouchPointInfo>? = null
    while (reader.hasNext()) {
      // selectName returns 0 only for touchPoints and -1 for any other name; unknown members are
      // skipped together with their whole value.
      when (reader.selectName(options)) {
        0 -> touchPoints = touchPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("touchPoints",
            "touchPoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list, but a missing touchPoints key throws missingProperty.
    return TouchpadTouchEventInfo(
        touchPoints = touchPoints ?: throw Util.missingProperty("touchPoints", "touchPoints", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TouchpadTouchEventInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("touchPoints")
    touchPointsAdapter.toJson(writer, value_.touchPoints)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TouchpadTouchEventInfo").append(')') }
}
