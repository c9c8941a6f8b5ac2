/*
 * Request for a smartctl check that carries the percentage_used_threshold limit.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunSmartctlCheckRequest(
    @Json(name = "percentage_used_threshold") val percentageUsedThreshold: Long
)
