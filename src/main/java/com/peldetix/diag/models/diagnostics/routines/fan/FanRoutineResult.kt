/*
 * Holds a fan routine's outcome for Moshi JSON mapping: the ids of passed and failed fans plus an
 * existence check result.
 */
package com.peldetix.diag.models.diagnostics.routines.fan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import existencecheck.ExistenceCheckResult

/**
 * Moshi's generated adapter uses these defaults when keys are absent, so a missing key yields an
 * empty list or NOT_CONFIGURED.
 */
@JsonClass(generateAdapter = true)
data class FanRoutineResult(
    @Json(name = "passed_fan_ids")
    val passedFanIds: List<Int> = ArrayList(),
    @Json(name = "failed_fan_ids")
    val failedFanIds: List<Int> = ArrayList(),
    @Json(name = "existence_check_result")
    val existenceCheckResult: ExistenceCheckResult = ExistenceCheckResult.NOT_CONFIGURED,
)
