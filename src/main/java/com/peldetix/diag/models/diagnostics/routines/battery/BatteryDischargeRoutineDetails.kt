/*
 * Holds the discharge percentage reported by a battery discharge routine, under the JSON key
 * dischargePercent.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryDischargeRoutineDetails(
    @Json(name = "dischargePercent")
    val dischargePercent: Int
)
