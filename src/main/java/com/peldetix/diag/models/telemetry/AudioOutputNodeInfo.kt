/*
 * Describes one audio output node: its id, names, active flag and volume.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioOutputNodeInfo(
    val id: Double,
    val name: String,
    val deviceName: String,
    val active: Boolean,
    val nodeVolume: Long
)
