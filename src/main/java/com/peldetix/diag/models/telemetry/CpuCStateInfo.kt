/*
 * A two-field record, serialized through CpuCStateInfoJsonAdapter, which
 * @JsonClass(generateAdapter = true) makes Moshi use.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpuCStateInfo(
  val name: String,
  val timeInStateSinceLastBootUs: Double
)
