/*
 * Reads and writes CreateLedLitUpRoutineArguments as a JSON object with two required keys, handing
 * each value to the LedName or LedColor adapter obtained from Moshi; fromJson gathers both before
 * building the instance.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import types.LedColor
import types.LedName

class CreateLedLitUpRoutineArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateLedLitUpRoutineArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "color")

  private val nameAdapter: JsonAdapter<LedName> = moshi.adapter<LedName>(LedName::class.java,
      emptySet(), "name")

  private val colorAdapter: JsonAdapter<LedColor> = moshi.adapter<LedColor>(LedColor::class.java,
      emptySet(), "color")

  override fun fromJson(reader: JsonReader): CreateLedLitUpRoutineArguments {
    var name: LedName? = null
    var color: LedColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "name" and 1 is "color", following the order in options; a repeated key
      // overwrites the earlier value, and an explicit JSON null throws at once.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, and only after the closing brace has
    // been consumed.
    return CreateLedLitUpRoutineArguments(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateLedLitUpRoutineArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  /**
   * Capacity 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the type name, 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreateLedLitUpRoutineArguments").append(')') }
}
