/*
 * Carries one progress update of a routine: percent, output text, status and status message. It
 * also has an optional user message that defaults to null.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diagnostics.RoutineResultCallback
import diagnostics.RoutineStatus

@JsonClass(generateAdapter = true)
data class GetRoutineUpdateResponse(
    @Json(name = "progress_percent")
    val progressPercent: Long,
    val output: String,
    @JvmField var status: RoutineStatus,
    @Json(name = "status_message")
    val statusMessage: String,
    @Json(name = "user_message")
    val userMessage: RoutineResultCallback? = null
)
