/*
 * Outcome of a memtester run, split into the MemtesterItem entries that passed and those that
 * failed, with an adapter generated by Moshi.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.MemtesterItem

@JsonClass(generateAdapter = true)
data class MemtesterResult(
    @Json(name = "passedItems")
    val passedItems: List<MemtesterItem>,

    @Json(name = "failedItems")
    val failedItems: List<MemtesterItem>,
)
