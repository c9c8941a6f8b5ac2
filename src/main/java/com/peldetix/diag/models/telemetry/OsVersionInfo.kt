/*
 * Holds four OS version fields, each kept as text rather than a number.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OsVersionInfo(
    val releaseMilestone: String,
    val buildNumber: String,
    val patchNumber: String,
    val releaseChannel: String
)
