/*
 * Routine running details with one optional part, networkBandwidth, which defaults to null when
 * absent.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineRunningInfoUnion(
  @Json(name = "networkBandwidth")
  val networkBandwidth: NetworkBandwidthRoutineRunningInfo? = null
)
