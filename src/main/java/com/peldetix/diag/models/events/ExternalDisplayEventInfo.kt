package com.peldetix.diag.models.events

import com.peldetix.diag.models.telemetry.ExternalDisplayInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.DockState

/**
 * External Display event information
 */
@JsonClass(generateAdapter = true)
data class ExternalDisplayEventInfo(
    // Event Description
    @Json(name = "event") val event: DockState,

    // External display info
    @Json(name = "displayInfo") val displayInfo: ExternalDisplayInfo
)
