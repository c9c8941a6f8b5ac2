package com.peldetix.diag.models.diagnostics

import com.peldetix.diag.models.SupportStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * status is required; how a SupportStatus is read depends on whatever adapter Moshi resolves for
 * it.
 */
@JsonClass(generateAdapter = true)
data class RoutineSupportStatusInfo(
  @Json(name = "status")
  val status: SupportStatus
)
