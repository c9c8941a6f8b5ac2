package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.AudioDevice
import diag.hardware.ConnectionState

/**
 * Audio Event information
 */
@JsonClass(generateAdapter = true)
data class AudioJackEventInfo(
    // Event Description
    @Json(name = "event") val event: ConnectionState,

    // Audio Device
    @Json(name = "deviceType") val deviceType: AudioDevice
)
