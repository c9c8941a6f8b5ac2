/*
 * Wraps a single PowerEvent as the value of the JSON key "event" for Moshi.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.PowerEvent

@JsonClass(generateAdapter = true)
data class PowerEventInfo(
    @Json(name = "event") val event: PowerEvent,
)
