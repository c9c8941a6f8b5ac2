package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.SupportState

/**
 * Has the support status of an event
 */
@JsonClass(generateAdapter = true)
data class EventSupportStatusInfo(
    // Support Status
    @Json(name = "status") val status: SupportState
)
