/*
 * Holds one logical CPU's clock speed, scaling frequencies, idle time, C-state list and coreId,
 * all non-null.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LogicalCpuInfo(
  public val maxClockSpeedKhz: Long,
  public val scalingMaxFrequencyKhz: Long,
  public val scalingCurrentFrequencyKhz: Long,
  public val idleTimeMs: Double,
  public val cStates: List<CpuCStateInfo>,
  public val coreId: Long,
)
