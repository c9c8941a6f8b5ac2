/*
 * Carries a charge routine's outcome as an optional details part and an optional error part. Both
 * default to null when left out and can be changed after construction.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryChargeRoutineResult(
    @Json(name = "resultDetails")
    var resultDetails: BatteryChargeRoutineDetails? = null,
    @Json(name = "errorDetails")
    var errorDetails: BatteryChargeRoutineError? = null
)
