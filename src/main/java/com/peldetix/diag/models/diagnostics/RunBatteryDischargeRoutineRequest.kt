/*
 * Holds a run length in seconds and a maximum discharge percent, sent under the snake_case keys in
 * @Json.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RunBatteryDischargeRoutineRequest(
  @Json(name = "length_seconds")
  val lengthSeconds: Long,
  @Json(name = "maximum_discharge_percent_allowed")
  val maximumDischargePercentAllowed: Long,
)
