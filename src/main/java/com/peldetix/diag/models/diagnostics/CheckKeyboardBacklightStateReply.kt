/*
 * A reply with one required KeyboardBacklightState under the JSON key "state".
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import types.KeyboardBacklightState

@JsonClass(generateAdapter = true)
data class CheckKeyboardBacklightStateReply(@Json(name = "state") val state: KeyboardBacklightState)
