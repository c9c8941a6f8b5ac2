/*
 * Progress report for a running routine: its uuid, a percentage and a union of details, all of
 * them required.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineRunningInfo(
  @Json(name = "uuid")
  val uuid: String,

  @Json(name = "percentage")
  val percentage: Long,

  @Json(name = "info")
  val info: RoutineRunningInfoUnion
)
