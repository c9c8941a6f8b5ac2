package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.RoutineSupportStatus

/**
 * status is required; how a RoutineSupportStatus is read depends on whatever adapter Moshi resolves
 * for it.
 */
@JsonClass(generateAdapter = true)
data class RoutineSupportStatusInfo(
  @Json(name = "status")
  val status: RoutineSupportStatus
)
