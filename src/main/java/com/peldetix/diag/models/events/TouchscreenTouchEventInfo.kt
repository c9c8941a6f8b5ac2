/*
 * Holds a touchscreen touch event's touch points, read from the JSON key touchPoints.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TouchscreenTouchEventInfo(@Json(name = "touchPoints")
  val touchPoints: List<TouchPointInfo>)
