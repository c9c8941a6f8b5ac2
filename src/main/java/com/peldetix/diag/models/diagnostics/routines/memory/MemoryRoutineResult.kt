/*
 * Carries a memory routine's tested byte count and nested memtester results for Moshi JSON
 * mapping.
 */
package com.peldetix.diag.models.diagnostics.routines.memory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys default to zero bytes and an empty MemtesterResult.
 */
@JsonClass(generateAdapter = true)
data class MemoryRoutineResult(
    @Json(name = "bytes_tested")
    val bytesTested: Long = 0L,
    @Json(name = "result")
    val result: MemtesterResult = MemtesterResult(),
)
