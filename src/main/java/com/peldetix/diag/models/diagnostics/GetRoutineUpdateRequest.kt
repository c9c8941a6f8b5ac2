/*
 * Pairs a routine id with the command to send, serialized as id and command.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.JsonClass
import diagnostics.RoutineCommand

@JsonClass(generateAdapter = true)
data class GetRoutineUpdateRequest(
    @JvmField val id: Long,
    @JvmField val command: RoutineCommand
)
