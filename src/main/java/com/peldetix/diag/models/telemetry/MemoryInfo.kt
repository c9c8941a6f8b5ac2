/*
 * Holds three memory amounts in KiB as Long values and a Double page-fault count since the last
 * boot.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MemoryInfo(
  public val totalMemoryKiB: Long,
  public val freeMemoryKiB: Long,
  public val availableMemoryKiB: Long,
  public val pageFaultsSinceLastBoot: Double,
)
