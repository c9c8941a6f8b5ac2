/*
 * Splits memtester items into passed and failed lists, mapped by Moshi under snake_case keys.
 */
package com.peldetix.diag.models.diagnostics.routines.memory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import memtest.MemtestItem

/**
 * Either list defaults to empty when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class MemtesterResult(
    @Json(name = "passed_items")
    val passedItems: List<MemtestItem> = ArrayList(),
    @Json(name = "failed_items")
    val failedItems: List<MemtestItem> = ArrayList(),
)
