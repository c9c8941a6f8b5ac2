/*
 * Wraps a single ExternalDeviceState as the value of the JSON key "event" for Moshi.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.ExternalDeviceState

@JsonClass(generateAdapter = true)
data class SdCardEventInfo(
    @Json(name = "event") val event: ExternalDeviceState,
)
