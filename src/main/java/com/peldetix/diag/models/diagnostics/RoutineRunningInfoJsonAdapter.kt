/*
 * Converts RoutineRunningInfo to and from a JSON object with three required properties, each read
 * and written through an adapter obtained from Moshi for its type. Reading collects values into
 * nullable locals. The object is built only once the closing brace is consumed, so both explicit
 * nulls and absent keys become read errors.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoutineRunningInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutineRunningInfo>() {
  /**
   * This order fixes the indexes matched in fromJson: 0 is uuid, 1 is percentage and 2 is info.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "percentage", "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uuid")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "percentage")

  private val routineRunningInfoUnionAdapter: JsonAdapter<RoutineRunningInfoUnion> =
      moshi.adapter<RoutineRunningInfoUnion>(RoutineRunningInfoUnion::class.java, emptySet(),
      "info")

  override fun fromJson(reader: JsonReader): RoutineRunningInfo {
    var uuid: String? = null
    var percentage: Long? = null
    var info: RoutineRunningInfoUnion? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // percentage is accepted as any Long with no range check, so values such as -5 or 250 pass
        // through unchanged.
        1 -> percentage = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
            "percentage", reader)
        2 -> info = routineRunningInfoUnionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so {"percentage":40} reports uuid as missing
    // rather than info.
    return RoutineRunningInfo(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RoutineRunningInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the three names in a fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("percentage")
    longAdapter.toJson(writer, value.percentage)
    writer.name("info")
    routineRunningInfoUnionAdapter.toJson(writer, value.info)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoutineRunningInfo)"
}
