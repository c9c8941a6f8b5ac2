/*
 * Request body holding a timeout, serialized under the timeout_seconds key.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RunPowerButtonRequest(
    @Json(name = "timeout_seconds") val timeoutSeconds: Long
)
