/*
 * Converts TpmStatus to and from a JSON object of three required booleans, all parsed and written
 * through one boolean adapter. fromJson collects values by key index into nullable locals and
 * checks that each is present only once the object ends. toJson emits enabled, owned and
 * ownerPasswordIsPresent in that order.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TpmStatusJsonAdapter(moshi: Moshi) : JsonAdapter<TpmStatus>() {

  val options = JsonReader.Options.of("enabled", "owned", "ownerPasswordIsPresent")
  /**
   * Shared by all three fields. An explicit null for any of them is rejected by the unexpectedNull
   * checks in fromJson.
   */
  val booleanAdapter = moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet(), "enabled")

  override fun toString(): String = "GeneratedJsonAdapter(TpmStatus)"

  override fun fromJson(reader: JsonReader): TpmStatus {
    var enabled: Boolean? = null
    var owned: Boolean? = null
    var ownerPasswordIsPresent: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
          "enabled", reader)
        1 -> owned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owned",
          "owned", reader)
        2 -> ownerPasswordIsPresent = booleanAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("ownerPasswordIsPresent", "ownerPasswordIsPresent", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"enabled":true,"owned":false} leaves ownerPasswordIsPresent null and throws
    // missingProperty here, whereas {"enabled":null} would already have thrown unexpectedNull
    // inside the loop.
    return TpmStatus(
      enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
      owned = owned ?: throw Util.missingProperty("owned", "owned", reader),
      ownerPasswordIsPresent = ownerPasswordIsPresent ?:
        throw Util.missingProperty("ownerPasswordIsPresent", "ownerPasswordIsPresent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TpmStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("owned")
    booleanAdapter.toJson(writer, value_.owned)
    writer.name("ownerPasswordIsPresent")
    booleanAdapter.toJson(writer, value_.ownerPasswordIsPresent)
    writer.endObject()
  }
}
