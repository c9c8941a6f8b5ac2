/*
 * Holds one battery health reading that Moshi reads from and writes to JSON: eight required values
 * and two optional ones.
 */
package com.peldetix.diag.models.diagnostics.routines.battery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * wearPercentage and cycleCount default to null, so the adapter falls back to the default-argument
 * constructor only when one of them is absent.
 */
@JsonClass(generateAdapter = true)
data class BatteryHealthRoutineDetails(
    @Json(name = "present") val present: Int,
    @Json(name = "manufacturer") val manufacturer: String,
    @Json(name = "currentNowA") val currentNowA: Double,
    @Json(name = "status") val status: String,
    @Json(name = "voltageNowV") val voltageNowV: Double,
    @Json(name = "chargeFullAh") val chargeFullAh: Double,
    @Json(name = "chargeFullDesignAh") val chargeFullDesignAh: Double,
    @Json(name = "chargeNowAh") val chargeNowAh: Double,
    @Json(name = "wearPercentage") var wearPercentage: Int? = null,
    @Json(name = "cycleCount") var cycleCount: Int? = null
)
