/*
 * Wraps one StylusTouchPointInfo, stored as a nested object under "touchPoint".
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StylusTouchEventInfo(
    @Json(name = "touchPoint")
    val touchPoint: StylusTouchPointInfo,
)
