/*
 * Describes one audio input node: its id, names, active flag and gain.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioInputNodeInfo(
    val id: Double,
    val name: String,
    val deviceName: String,
    val active: Boolean,
    val nodeGain: Long
)
