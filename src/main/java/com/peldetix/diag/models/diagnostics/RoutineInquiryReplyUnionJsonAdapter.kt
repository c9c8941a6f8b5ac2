/*
 * Converts RoutineInquiryReplyUnion to and from a JSON object. Each known property goes through
 * its own nested adapter, which is obtained from Moshi when this adapter is constructed. Reading
 * starts both fields as null, replaces one whenever its name is matched, and then calls the
 * constructor with whatever was seen. Writing emits both names in a fixed order. The options table
 * and the branch indexes in fromJson share one order, so they must change together.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoutineInquiryReplyUnionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutineInquiryReplyUnion>() {
  /**
   * Index 0 is checkLedLitUpState and index 1 is checkKeyboardBacklightState; selectName returns
   * these indexes, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkLedLitUpState",
      "checkKeyboardBacklightState")

  private val nullableCheckLedLitUpStateReplyAdapter:
      JsonAdapter<CheckLedLitUpStateReply?> = moshi.adapter<CheckLedLitUpStateReply>(CheckLedLitUpStateReply::class.java,
      emptySet(), "checkLedLitUpState")

  private val nullableCheckKeyboardBacklightStateReplyAdapter:
      JsonAdapter<CheckKeyboardBacklightStateReply?> =
      moshi.adapter<CheckKeyboardBacklightStateReply>(CheckKeyboardBacklightStateReply::class.java,
      emptySet(), "checkKeyboardBacklightState")

  override fun fromJson(reader: JsonReader): RoutineInquiryReplyUnion {
    var checkLedLitUpState: CheckLedLitUpStateReply? = null
    var checkKeyboardBacklightState: CheckKeyboardBacklightStateReply? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins; a missing key
        // leaves its field null, and {} yields both null.
        0 -> checkLedLitUpState = nullableCheckLedLitUpStateReplyAdapter.fromJson(reader)
        1 -> checkKeyboardBacklightState = nullableCheckKeyboardBacklightStateReplyAdapter.fromJson(
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoutineInquiryReplyUnion(
        checkLedLitUpState = checkLedLitUpState,
        checkKeyboardBacklightState = checkKeyboardBacklightState)
  }

  override fun toJson(writer: JsonWriter, value: RoutineInquiryReplyUnion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkLedLitUpState")
    nullableCheckLedLitUpStateReplyAdapter.toJson(writer, value.checkLedLitUpState)
    writer.name("checkKeyboardBacklightState")
    nullableCheckKeyboardBacklightStateReplyAdapter.toJson(writer,
        value.checkKeyboardBacklightState)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoutineInquiryReplyUnion)"
}
