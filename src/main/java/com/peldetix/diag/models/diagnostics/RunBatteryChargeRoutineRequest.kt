/*
 * Request for the battery charge routine: a duration in seconds and a minimum charge percent, both
 * required.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunBatteryChargeRoutineRequest(
    @Json(name = "length_seconds")
    val lengthSeconds: Long,
    @Json(name = "minimum_charge_percent_required")
    val minimumChargePercentRequired: Long
)
