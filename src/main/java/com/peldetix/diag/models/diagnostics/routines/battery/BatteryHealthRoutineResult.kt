/*
 * Wraps one optional BatteryHealthRoutineDetails, which defaults to null, for JSON conversion.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryHealthRoutineResult(
    @Json(name = "resultDetails") var resultDetails: BatteryHealthRoutineDetails? = null
)
