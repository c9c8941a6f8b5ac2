/*
 * Thread count, AbiType and a PhysicalCpuInfo list, serialized through CpuInfoJsonAdapter via
 * @JsonClass.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass
import net.network.monitor.AbiType

@JsonClass(generateAdapter = true)
data class CpuInfo(
  val numTotalThreads: Long,
  val architecture: AbiType,
  val physicalCpus: List<PhysicalCpuInfo>
)
