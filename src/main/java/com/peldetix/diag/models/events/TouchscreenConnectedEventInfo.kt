/*
 * Stores a touchscreen's reported maximum X, Y and pressure values, mapped from same-named JSON
 * keys.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchscreenConnectedEventInfo(
  @Json(name = "maxX") val maxX: Long,
  @Json(name = "maxY") val maxY: Long,
  @Json(name = "maxPressure") val maxPressure: Long)
