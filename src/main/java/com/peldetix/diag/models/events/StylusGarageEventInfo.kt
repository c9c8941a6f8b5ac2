/*
 * Holds a single MediaCardState that is read from or written to a JSON object's "event" key.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.MediaCardState

@JsonClass(generateAdapter = true)
data class StylusGarageEventInfo(
    @Json(name = "event")
    val event: MediaCardState,
)
