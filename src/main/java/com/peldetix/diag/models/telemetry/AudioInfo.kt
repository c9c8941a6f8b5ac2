/*
 * Holds one audio snapshot: mute flags for output and input, two underrun counters, and the lists
 * of output and input nodes.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioInfo(
    val outputMute: Boolean,
    val inputMute: Boolean,
    val underruns: Long,
    val severeUnderruns: Long,
    val outputNodes: List<AudioOutputNodeInfo>,
    val inputNodes: List<AudioInputNodeInfo>
)
