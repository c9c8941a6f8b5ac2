/*
 * Routine inquiry request with two optional parts that default to null, so a caller can set just
 * the one it needs.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineInquiryUnion(
  @Json(name = "checkLedLitUpState")
  val checkLedLitUpState: CheckLedLitUpStateInquiry? = null,

  @Json(name = "checkKeyboardBacklightState")
  val checkKeyboardBacklightState: CheckKeyboardBacklightStateInquiry? = null
)
