/*
 * Wraps a discharge routine's optional details. The field defaults to null when left out and can
 * be reassigned.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryDischargeRoutineResult(
    @Json(name = "resultDetails")
    var resultDetails: BatteryDischargeRoutineDetails? = null
)
