/*
 * Describes a failed charge routine: the charge level at the start and the level that was
 * requested, with the requested value held as a Long.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryChargeRoutineError(
    @Json(name = "startingBatteryChargePercent")
    val startingBatteryChargePercent: Int,
    @Json(name = "chargePercentRequested")
    val chargePercentRequested: Long
)
