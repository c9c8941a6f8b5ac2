/*
 * Wraps the single required uuid string sent in a cancel request.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRoutineRequest(@Json(name = "uuid") val uuid: String)
