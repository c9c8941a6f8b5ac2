/*
 * Converts RoutineInquiryUnion to and from a JSON object, reading each known property through a
 * nested adapter and recording in a bitmask which ones appeared. When every property was present
 * it calls the constructor directly. Otherwise it calls, by reflection, the constructor that takes
 * the bitmask and fills unseen parameters with their declared defaults. Writing emits both names
 * in a fixed order.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutineInquiryUnionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutineInquiryUnion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkLedLitUpState",
      "checkKeyboardBacklightState")

  private val nullableCheckLedLitUpStateInquiryAdapter:
      JsonAdapter<CheckLedLitUpStateInquiry?> =
      moshi.adapter<CheckLedLitUpStateInquiry>(CheckLedLitUpStateInquiry::class.java, emptySet(),
      "checkLedLitUpState")

  private val nullableCheckKeyboardBacklightStateInquiryAdapter:
      JsonAdapter<CheckKeyboardBacklightStateInquiry?> =
      moshi.adapter<CheckKeyboardBacklightStateInquiry>(CheckKeyboardBacklightStateInquiry::class.java,
      emptySet(), "checkKeyboardBacklightState")

  /**
   * Caches the reflectively found default-filling constructor after its first lookup; it is
   * volatile so a stored reference is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RoutineInquiryUnion>? = null

  override fun fromJson(reader: JsonReader): RoutineInquiryUnion {
    var checkLedLitUpState: CheckLedLitUpStateInquiry? = null
    var checkKeyboardBacklightState: CheckKeyboardBacklightStateInquiry? = null
    // Starts with every bit set; bit 0 stands for checkLedLitUpState and bit 1 for
    // checkKeyboardBacklightState, and a set bit means that property was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkLedLitUpState = nullableCheckLedLitUpStateInquiryAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          checkKeyboardBacklightState =
              nullableCheckKeyboardBacklightStateInquiryAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives -1 & ~1 & ~2 = 0xfffffffc. With only checkLedLitUpState present the
    // mask is 0xfffffffe and bit 1 is still set, so the else branch lets the constructor apply
    // checkKeyboardBacklightState's default.
    if (mask0 == 0xfffffffc.toInt()) {
      return RoutineInquiryUnion(
          checkLedLitUpState = checkLedLitUpState,
          checkKeyboardBacklightState = checkKeyboardBacklightState)
    } else {
        val localConstructor: Constructor<RoutineInquiryUnion> =
          this.constructorRef ?: RoutineInquiryUnion::class.java.getDeclaredConstructor(
          CheckLedLitUpStateInquiry::class.java,
          CheckKeyboardBacklightStateInquiry::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only distinguishes this constructor's
      // signature.
      return localConstructor.newInstance(
          checkLedLitUpState,
          checkKeyboardBacklightState,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RoutineInquiryUnion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkLedLitUpState")
    nullableCheckLedLitUpStateInquiryAdapter.toJson(writer, value.checkLedLitUpState)
    writer.name("checkKeyboardBacklightState")
    nullableCheckKeyboardBacklightStateInquiryAdapter.toJson(writer,
        value.checkKeyboardBacklightState)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoutineInquiryUnion)"
}
