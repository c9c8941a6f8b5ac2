package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A tagged union representing a set of arguments for creating a routine.
 */
@JsonClass(generateAdapter = true)
data class CreateRoutineArgumentsUnion(
    @Json(name = "memory")
    val memory: CreateMemoryRoutineArguments? = null,

    @Json(name = "volumeButton")
    val volumeButton: CreateVolumeButtonRoutineArguments? = null,

    @Json(name = "fan")
    val fan: CreateFanRoutineArguments? = null,

    @Json(name = "networkBandwidth")
    val networkBandwidth: CreateNetworkBandwidthRoutineArguments? = null,

    @Json(name = "ledLitUp")
    val ledLitUp: CreateLedLitUpRoutineArguments? = null,

    @Json(name = "cameraFrameAnalysis")
    val cameraFrameAnalysis: CreateCameraFrameAnalysisRoutineArguments? = null,

    @Json(name = "keyboardBacklight")
    val keyboardBacklight: CreateKeyboardBacklightRoutineArguments? = null,
)
