/*
 * Holds available and total space as Double values.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatefulPartitionInfo(
    val availableSpace: Double,
    val totalSpace: Double,
)
