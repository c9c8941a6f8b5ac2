/*
 * Converts RoutineInteractionUnion to and from a JSON object. Its only known property, inquiry, is
 * required and is handled by the RoutineInquiryUnion adapter obtained from Moshi. Other names are
 * skipped on read.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoutineInteractionUnionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutineInteractionUnion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inquiry")

  private val routineInquiryUnionAdapter: JsonAdapter<RoutineInquiryUnion> =
      moshi.adapter<RoutineInquiryUnion>(RoutineInquiryUnion::class.java, emptySet(), "inquiry")

  override fun fromJson(reader: JsonReader): RoutineInteractionUnion {
    var inquiry: RoutineInquiryUnion? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for inquiry fails here at once with the error built by
        // Util.unexpectedNull, without waiting for the end of the object.
        0 -> inquiry = routineInquiryUnionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "inquiry", "inquiry", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; if inquiry never appeared, the read fails
    // with the error from Util.missingProperty.
    return RoutineInteractionUnion(
        inquiry = inquiry ?:
            throw Util.missingProperty("inquiry", "inquiry", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RoutineInteractionUnion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inquiry")
    routineInquiryUnionAdapter.toJson(writer, value.inquiry)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoutineInteractionUnion)"
}
