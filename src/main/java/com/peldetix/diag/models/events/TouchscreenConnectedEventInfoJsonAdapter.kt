/*
 * Converts a touchscreen-connected event between TouchscreenConnectedEventInfo and a JSON object
 * of three whole numbers: maxX, maxY and maxPressure. fromJson gathers each value into a nullable
 * local while scanning the object, then requires all three once the object closes. toJson writes
 * them back in that fixed order through one shared Long adapter.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TouchscreenConnectedEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TouchscreenConnectedEventInfo>() {
  /**
   * The indexes 0, 1 and 2 returned by selectName map to maxX, maxY and maxPressure in the when
   * below.
   */
  private val options = JsonReader.Options.of("maxX", "maxY", "maxPressure")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "maxX")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): TouchscreenConnectedEventInfo {
    reader.beginObject()
    var maxX: Long? = null
    var maxY: Long? = null
    var maxPressure: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Key order in the input does not matter, so {"maxPressure":5,"maxX":1,"maxY":2} fills all
        // three; a repeated key keeps its last value.
        0 -> maxX = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxX", "maxX", reader)
        1 -> maxY = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxY", "maxY", reader)
        2 -> maxPressure = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPressure", "maxPressure",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when both maxY and maxPressure are absent the
    // error names maxY.
    return TouchscreenConnectedEventInfo(
        maxX = maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
        maxY = maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
        maxPressure = maxPressure ?: throw Util.missingProperty("maxPressure", "maxPressure", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TouchscreenConnectedEventInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxX")
    longAdapter.toJson(writer, value_.maxX)
    writer.name("maxY")
    longAdapter.toJson(writer, value_.maxY)
    writer.name("maxPressure")
    longAdapter.toJson(writer, value_.maxPressure)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TouchscreenConnectedEventInfo").append(')') }
}
