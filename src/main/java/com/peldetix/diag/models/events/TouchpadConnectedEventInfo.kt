/*
 * Holds a touchpad's maxX, maxY and maxPressure as Long values and its buttons as a list of
 * MouseButton, each under the JSON key of the same name.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.MouseButton

@JsonClass(generateAdapter = true)
data class TouchpadConnectedEventInfo(
    @Json(name = "maxX")
    val maxX: Long,
    @Json(name = "maxY")
    val maxY: Long,
    @Json(name = "maxPressure")
    val maxPressure: Long,
    @Json(name = "buttons")
    val buttons: List<MouseButton>,
)
