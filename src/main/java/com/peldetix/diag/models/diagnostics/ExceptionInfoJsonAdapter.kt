/*
 * Reads and writes ExceptionInfo as a JSON object with the keys uuid, reason and debugMessage,
 * each required and non-null. Both string fields share one delegate, while reason goes through the
 * adapter Moshi resolves for ExceptionReason. fromJson fills local slots in any key order and
 * builds the object only after endObject. A key that is absent or null therefore fails the whole
 * read.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import models.ExceptionReason

class ExceptionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExceptionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "reason", "debugMessage")

  /**
   * This adapter parses both uuid and debugMessage. The "uuid" label passed to Moshi serves only
   * as a hint in adapter lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val reasonAdapter: JsonAdapter<ExceptionReason> =
      moshi.adapter(ExceptionReason::class.java, emptySet(), "reason")

  override fun fromJson(reader: JsonReader): ExceptionInfo {
    var uuid: String? = null
    var reason: ExceptionReason? = null
    var debugMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"reason":…,"x":1,"uuid":"a","debugMessage":"m"} the indices come out as 1, -1,
      // 0, 2. The unknown x is skipped and all three slots end up filled.
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        1 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason",
            reader)
        2 -> debugMessage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("debugMessage", "debugMessage", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExceptionInfo(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        debugMessage = debugMessage ?: throw Util.missingProperty("debugMessage", "debugMessage",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExceptionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("debugMessage")
    stringAdapter.toJson(writer, value_.debugMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("ExceptionInfo").append(')') }
}
