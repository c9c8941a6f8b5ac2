/*
 * Response to a routine run, holding a numeric id and its RoutineStatus.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass

import diagnostics.RoutineStatus

@JsonClass(generateAdapter = true)
data class RunRoutineResponse(
    val id: Long,
    val status: RoutineStatus
)
