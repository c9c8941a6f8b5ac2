/*
 * Reads and writes RunDiskReadRequest as a JSON object with the keys type, length_seconds and
 * file_size_mb. The type value is delegated to a separate adapter, while both numbers share one
 * Long adapter. All three keys must appear with non-null values before the request is built.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import diagnostics.RoutineOrder

public class RunDiskReadRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RunDiskReadRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "length_seconds",
      "file_size_mb")

  /**
   * How RoutineOrder values map to JSON depends on the adapter Moshi supplies for that type.
   */
  private val typeAdapter: JsonAdapter<RoutineOrder> = moshi.adapter(RoutineOrder::class.java,
      emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "lengthSeconds")

  override fun fromJson(reader: JsonReader): RunDiskReadRequest {
    reader.beginObject()
    var type: RoutineOrder? = null
    var lengthSeconds: Long? = null
    var fileSizeMb: Long? = null
    while (reader.hasNext()) {
      // Indexes follow options: 0 is type, 1 is length_seconds, 2 is file_size_mb.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for type fails here with unexpectedNull, during the loop, rather than
          // later as a missing property.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          lengthSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lengthSeconds",
              "length_seconds", reader)
        }
        2 -> {
          // file_size_mb reuses the same Long adapter as length_seconds.
          fileSizeMb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSizeMb",
              "file_size_mb", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so an object missing both type and file_size_mb reports type
    // first.
    return RunDiskReadRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        lengthSeconds = lengthSeconds ?:
            throw Util.missingProperty("lengthSeconds", "length_seconds", reader),
        fileSizeMb = fileSizeMb ?:
            throw Util.missingProperty("fileSizeMb", "file_size_mb", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RunDiskReadRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // type is written first, then the two numbers, regardless of the order the input used.
    typeAdapter.toJson(writer, value.type)
    writer.name("length_seconds")
    longAdapter.toJson(writer, value.lengthSeconds)
    writer.name("file_size_mb")
    longAdapter.toJson(writer, value.fileSizeMb)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RunDiskReadRequest)"
}
