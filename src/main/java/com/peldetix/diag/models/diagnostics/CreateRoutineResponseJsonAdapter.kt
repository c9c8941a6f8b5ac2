/*
 * Converts CreateRoutineResponse to and from a JSON object whose one required key, uuid, holds a
 * string read and written through Moshi's String adapter.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateRoutineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRoutineResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val uuidAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uuid")

  override fun fromJson(reader: JsonReader): CreateRoutineResponse {
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is uuid; any other key is skipped, and a null value throws at once. No format
      // check is made, so any string becomes the uuid.
      when (reader.selectName(options)) {
        0 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the closing brace; a body without uuid throws missingProperty here.
    return CreateRoutineResponse(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateRoutineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    uuidAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  /**
   * 43 is 21 + 21 + 1, the exact string length.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateRoutineResponse").append(')') }
}
