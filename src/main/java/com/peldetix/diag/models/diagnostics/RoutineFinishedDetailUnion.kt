/*
 * Groups optional finished-routine details for memory, fan, network bandwidth and camera frame
 * analysis. Each field defaults to null, so any subset may be present.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineFinishedDetailUnion(
	@Json(name = "memory") var memory: MemoryRoutineFinishedDetail? = null,
	@Json(name = "fan") var fan: FanRoutineFinishedDetail? = null,
	@Json(name = "networkBandwidth") val networkBandwidth: NetworkBandwidthRoutineFinishedDetail? = null,
	@Json(name = "cameraFrameAnalysis") val cameraFrameAnalysis: CameraFrameAnalysisRoutineFinishedDetail? = null
) {}
