/*
 * Holds the three required results of a finished camera frame analysis. Moshi reads and writes it
 * under these JSON names through CameraFrameAnalysisRoutineFinishedDetailJsonAdapter.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import types.CameraFrameAnalysisIssue
import types.CameraSubtestResult

@JsonClass(generateAdapter = true)
data class CameraFrameAnalysisRoutineFinishedDetail(
    @Json(name = "issue") val issue: CameraFrameAnalysisIssue,
    @Json(name = "privacyShutterOpenTest") val privacyShutterOpenTest: CameraSubtestResult,
    @Json(name = "lensNotDirtyTest") val lensNotDirtyTest: CameraSubtestResult,
)
