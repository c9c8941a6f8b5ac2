/*
 * Holds six Long values for one touch point (trackingId, x, y, pressure, touchMajor and
 * touchMinor), each under the JSON key of the same name.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchPointInfo(
    @Json(name = "trackingId")
    val trackingId: Long,
    @Json(name = "x")
    val x: Long,
    @Json(name = "y")
    val y: Long,
    @Json(name = "pressure")
    val pressure: Long,
    @Json(name = "touchMajor")
    val touchMajor: Long,
    @Json(name = "touchMinor")
    val touchMinor: Long,
)
