/*
 * Holds a routine inquiry reply as two nullable parts, one for each reply kind, each read and
 * written under a fixed JSON name.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineInquiryReplyUnion(
  @Json(name = "checkLedLitUpState")
  val checkLedLitUpState: CheckLedLitUpStateReply?,

  @Json(name = "checkKeyboardBacklightState")
  val checkKeyboardBacklightState: CheckKeyboardBacklightStateReply?
)
