/*
 * Converts CreateVolumeButtonRoutineArguments to and from a JSON object with two required keys,
 * buttonType and timeoutSeconds. The delegate adapters are fetched from Moshi once, at
 * construction, and reused on every call. fromJson accepts the keys in any order and holds each in
 * a nullable local until the object closes. toJson always writes buttonType first, then
 * timeoutSeconds.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import types.ButtonType

class CreateVolumeButtonRoutineArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateVolumeButtonRoutineArguments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonType", "timeoutSeconds")

  private val buttonTypeAdapter: JsonAdapter<ButtonType> = moshi.adapter(ButtonType::class.java,
      emptySet(), "buttonType")

  private val timeoutSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeoutSeconds")

  override fun fromJson(reader: JsonReader): CreateVolumeButtonRoutineArguments {
    var buttonType: ButtonType? = null
    var timeoutSeconds: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is buttonType and 1 is timeoutSeconds. -1 means a name outside options, which is
      // skipped together with its value so unknown keys never fail parsing. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> buttonType = buttonTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("buttonType", "buttonType", reader)
        1 -> timeoutSeconds = timeoutSecondsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeoutSeconds", "timeoutSeconds", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateVolumeButtonRoutineArguments(
        buttonType = buttonType ?: throw Util.missingProperty("buttonType", "buttonType", reader),
        timeoutSeconds = timeoutSeconds ?: throw Util.missingProperty("timeoutSeconds",
        "timeoutSeconds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateVolumeButtonRoutineArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonType")
    buttonTypeAdapter.toJson(writer, value_.buttonType)
    writer.name("timeoutSeconds")
    timeoutSecondsAdapter.toJson(writer, value_.timeoutSeconds)
    writer.endObject()
  }

  /**
   * The capacity 56 is the exact length of the result: 21 characters of prefix, 34 of class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("CreateVolumeButtonRoutineArguments").append(')') }
}
