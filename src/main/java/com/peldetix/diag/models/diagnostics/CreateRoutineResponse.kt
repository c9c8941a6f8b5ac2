package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Struct providing information in the response of creating a routine.
 */
@JsonClass(generateAdapter = true)
data class CreateRoutineResponse(
    /**
     * The UUID that was assigned to the routine.
     */
    @Json(name = "uuid")
    val uuid: String,
)
