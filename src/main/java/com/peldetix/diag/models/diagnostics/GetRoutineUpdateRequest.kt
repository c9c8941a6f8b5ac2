package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass
import models.RoutineCommand

/**
 * Both id and command are required by the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class GetRoutineUpdateRequest(
    val id: Long,
    val command: RoutineCommand
)
