/*
 * Reads and writes MemoryRoutineFinishedDetail as a JSON object with the required keys bytesTested
 * and result. bytesTested goes through Moshi's primitive long adapter. result is handed whole to
 * the adapter Moshi resolves for MemtesterResult, so that adapter parses the nested object. This
 * adapter only tracks the two slots and enforces that both arrive.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemoryRoutineFinishedDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<MemoryRoutineFinishedDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bytesTested", "result")

  private val bytesTestedAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "bytesTested")

  /**
   * Because MemtesterResult carries generateAdapter = true, Moshi supplies the generated
   * MemtesterResultJsonAdapter here unless another factory on this Moshi claims the type first.
   */
  private val resultAdapter: JsonAdapter<MemtesterResult> =
      moshi.adapter(MemtesterResult::class.java, emptySet(), "result")

  override fun fromJson(reader: JsonReader): MemoryRoutineFinishedDetail {
    var bytesTested: Long? = null
    var result: MemtesterResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value that is not an integral long makes the delegate throw rather than truncate: 1024
        // stays 1024, while 1.5 is rejected.
        0 -> bytesTested = bytesTestedAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bytesTested", "bytesTested", reader)
        1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemoryRoutineFinishedDetail(
        bytesTested = bytesTested ?: throw Util.missingProperty("bytesTested", "bytesTested",
        reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemoryRoutineFinishedDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bytesTested")
    bytesTestedAdapter.toJson(writer, value_.bytesTested)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("MemoryRoutineFinishedDetail").append(')') }
}
