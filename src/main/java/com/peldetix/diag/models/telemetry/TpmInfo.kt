package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

/**
 * All three nested objects are required; a missing or null one fails parsing.
 */
@JsonClass(generateAdapter = true)
data class TpmInfo (
  val version: TpmVersion, // Version information.
  val status: TpmStatus, // Status information.
  val dictionaryAttack: TpmDictionaryAttack // Dictionary attack mitigation info.
){
}
