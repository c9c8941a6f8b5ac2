package com.peldetix.diag.models.diagnostics.routines

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Results of an audio_driver routine run.
@JsonClass(generateAdapter = true)
data class AudioDriverRoutineResult(
    // If an internal audio card can be detected.
    @Json(name = "internal_card_detected")
    var internalCardDetected: Boolean = false,
    // If audio can be opened on every audio device.
    @Json(name = "audio_devices_succeed_to_open")
    var audioDevicesSucceedToOpen: Boolean = false
)
