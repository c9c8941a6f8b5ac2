/*
 * Result of a memory routine: the number of bytes tested and the MemtesterResult holding its
 * passed and failed items.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemoryRoutineFinishedDetail(
    @Json(name = "bytesTested")
    val bytesTested: Long,

    @Json(name = "result")
    val result: MemtesterResult,
)
