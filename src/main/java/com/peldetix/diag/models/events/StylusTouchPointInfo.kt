/*
 * Holds one stylus contact's x, y and pressure, each a Long under the JSON key of the same name.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StylusTouchPointInfo(
    @Json(name = "x")
    val x: Long,
    @Json(name = "y")
    val y: Long,
    @Json(name = "pressure")
    val pressure: Long,
)
