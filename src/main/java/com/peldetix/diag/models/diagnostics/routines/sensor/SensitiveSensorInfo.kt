/*
 * Moshi model of one sensor: an id that defaults to -1 when absent, plus required lists of kinds
 * and channel names.
 */
package com.peldetix.diag.models.diagnostics.routines.sensor

import app.sensor.SensorKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensitiveSensorInfo(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "types") val types: List<SensorKind>,
    @Json(name = "channels") val channels: List<String>,
)
