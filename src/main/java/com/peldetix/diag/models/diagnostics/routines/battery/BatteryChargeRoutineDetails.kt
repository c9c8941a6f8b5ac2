/*
 * Holds the charge percentage reported by a battery charge routine, read from and written to the
 * JSON key chargePercent.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryChargeRoutineDetails(
    @Json(name = "chargePercent")
    val chargePercent: Int
)
