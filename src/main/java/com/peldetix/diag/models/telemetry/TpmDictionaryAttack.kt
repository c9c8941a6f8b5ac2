package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

/**
 * Parsing fails unless all four fields are present and non-null.
 */
@JsonClass(generateAdapter = true)
data class TpmDictionaryAttack (
  val counter: Long,
  val threshold: Long,
  // True if lockout is in effect.
  val lockoutInEffect: Boolean,
  // Remaining lockout time in seconds.
  val lockoutSecondsRemaining: Long
)
