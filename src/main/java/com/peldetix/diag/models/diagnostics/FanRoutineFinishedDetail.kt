/*
 * Result of a fan routine: the ids of fans that passed, the ids of fans that failed, and a
 * FanCountStatus, with a JSON adapter generated by Moshi.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.FanCountStatus

@JsonClass(generateAdapter = true)
data class FanRoutineFinishedDetail(
    @Json(name = "passedFanIds")
    val passedFanIds: List<Int>,

    @Json(name = "failedFanIds")
    val failedFanIds: List<Int>,

    @Json(name = "fanCountStatus")
    val fanCountStatus: FanCountStatus,
)
