/*
 * Pairs a MouseButton with a KeyState, stored under the JSON keys "button" and "state".
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.KeyState
import diag.hardware.MouseButton

@JsonClass(generateAdapter = true)
data class TouchpadButtonEventInfo(
    @Json(name = "button")
    val button: MouseButton,
    @Json(name = "state")
    val state: KeyState,
)
