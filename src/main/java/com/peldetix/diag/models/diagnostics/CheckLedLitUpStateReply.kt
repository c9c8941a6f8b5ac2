/*
 * A reply with one required LedLitUpState, serialized under the JSON key "state".
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import types.LedLitUpState

@JsonClass(generateAdapter = true)
data class CheckLedLitUpStateReply(@Json(name = "state") val state: LedLitUpState)
