/*
 * Reads and writes a touchpad-connected event as a JSON object with three whole numbers (maxX,
 * maxY, maxPressure) and a list of MouseButton values under buttons. fromJson matches each member
 * name against a fixed options table and decodes the value with the delegate adapter for its type.
 * It builds TouchpadConnectedEventInfo only after the closing brace is read. toJson writes the
 * same four names in a fixed order through the same delegates.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import diag.hardware.MouseButton

class TouchpadConnectedEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TouchpadConnectedEventInfo>() {
  /**
   * Positions in this list are the indexes selectName returns, so they must stay in step with the
   * when branches: maxX is 0 and buttons is 3.
   */
  private val options = 
      JsonReader.Options.of("maxX", "maxY", "maxPressure", "buttons")

  /**
   * One Long adapter serves all three numeric fields; "maxX" is only the field name handed to
   * Moshi for its messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "maxX")

  private val buttonsAdapter: JsonAdapter<List<MouseButton>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MouseButton::class.java),
      emptySet(), "buttons")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): TouchpadConnectedEventInfo {
    reader.beginObject()
    var maxX: Long? = null
    var maxY: Long? = null
    var maxPressure: Long? = null
    var buttons: List<MouseButton>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails at once through unexpectedNull. A repeated key is
        // decoded again and its last value wins.
        0 -> maxX = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxX", "maxX", reader)
        1 -> maxY = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxY", "maxY", reader)
        2 -> maxPressure = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPressure",
            "maxPressure", reader)
        3 -> buttons = buttonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons", "buttons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen stays null and fails here via missingProperty, so
    // {"maxX":1,"maxY":2,"buttons":[]} throws for maxPressure.
    return TouchpadConnectedEventInfo(
        maxX = maxX ?: throw Util.missingProperty("maxX", "maxX", reader),
        maxY = maxY ?: throw Util.missingProperty("maxY", "maxY", reader),
        maxPressure = maxPressure ?: throw Util.missingProperty("maxPressure", "maxPressure", reader),
        buttons = buttons ?: throw Util.missingProperty("buttons", "buttons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TouchpadConnectedEventInfo?): Unit {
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
    writer.name("buttons")
    buttonsAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TouchpadConnectedEventInfo").append(')') }
}
