/*
 * Holds three required long values, maxX, maxY and maxPressure, each read from and written to the
 * JSON key of the same name.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StylusConnectedEventInfo(
    @Json(name = "maxX") val maxX: Long,
    @Json(name = "maxY") val maxY: Long,
    @Json(name = "maxPressure") val maxPressure: Long,
)
