/*
 * Request for the AC power routine: a required expected connection state and an optional power
 * type string.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diagnostics.ConnectionState

@JsonClass(generateAdapter = true)
data class RunAcPowerRoutineRequest(
    @Json(name = "expected_status") @JvmField val expectedStatus: ConnectionState,
    @Json(name = "expected_power_type") @JvmField val expectedPowerType: String?
)
