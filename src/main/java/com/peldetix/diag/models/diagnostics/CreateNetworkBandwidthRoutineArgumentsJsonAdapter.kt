/*
 * Maps the field-less CreateNetworkBandwidthRoutineArguments to and from JSON: any object is
 * accepted as input and an empty object is written as output.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateNetworkBandwidthRoutineArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateNetworkBandwidthRoutineArguments>() {
  /**
   * With no names listed, selectName always returns -1, so every key in the input is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): CreateNetworkBandwidthRoutineArguments {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateNetworkBandwidthRoutineArguments()
  }

  override fun toJson(writer: JsonWriter, value_: CreateNetworkBandwidthRoutineArguments?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  /**
   * 60 is 21 + 38 + 1, the exact length of the resulting string.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CreateNetworkBandwidthRoutineArguments").append(')') }
}
