/*
 * Measured network throughput, holding the download and upload speeds as Long values in kbps.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBandwidthRoutineFinishedDetail(
    @Json(name = "downloadSpeedKbps")
    val downloadSpeedKbps: Long,

    @Json(name = "uploadSpeedKbps")
    val uploadSpeedKbps: Long,
)
