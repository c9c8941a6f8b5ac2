/*
 * Moshi model of one sensor group's outcome: passed and failed SensitiveSensorInfo lists, each
 * defaulting to a new empty ArrayList, and an existence status defaulting to NOT_CONFIGURED.
 */
package com.peldetix.diag.models.diagnostics.routines.sensor

import app.sensor.MatchStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensitiveSensorReport(
    @Json(name = "passed_sensors") val passedSensors: MutableList<SensitiveSensorInfo> = ArrayList(),
    @Json(name = "failed_sensors") val failedSensors: MutableList<SensitiveSensorInfo> = ArrayList(),
    @Json(name = "existence_check_result") val existenceCheckResult: MatchStatus = MatchStatus.NOT_CONFIGURED,
)
