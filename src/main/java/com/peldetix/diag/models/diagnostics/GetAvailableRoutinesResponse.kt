/*
 * Wraps a list of RoutineType values under the JSON key routines.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass
import diagnostics.RoutineType

@JsonClass(generateAdapter = true)
data class GetAvailableRoutinesResponse(
    val routines: List<RoutineType>
)
