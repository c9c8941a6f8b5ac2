/*
 * Pairs one EmbeddedDisplayInfo with a list of ExternalDisplayInfo, serialized through
 * DisplayInfoJsonAdapter.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayInfo(
  val embeddedDisplay: EmbeddedDisplayInfo,
  val externalDisplays: List<ExternalDisplayInfo>
)
