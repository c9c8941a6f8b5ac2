package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Struct providing arguments for creating a memory routine.
 */
@JsonClass(generateAdapter = true)
data class CreateMemoryRoutineArguments(
    /**
     * The maximum amount of memory to test, in kibibytes.
     */
    @Json(name = "maxTestingMemKib")
    val maxTestingMemKib: Long,
)
