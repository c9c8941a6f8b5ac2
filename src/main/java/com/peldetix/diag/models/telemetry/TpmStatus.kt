package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

/**
 * Each flag must be present in JSON; there is no false default.
 */
@JsonClass(generateAdapter = true)
data class TpmStatus (
  val enabled: Boolean, // true if TPM is enabled.
  val owned: Boolean, // true if TPM is owned.
  val ownerPasswordIsPresent: Boolean // true if owner password is present.
){
}
