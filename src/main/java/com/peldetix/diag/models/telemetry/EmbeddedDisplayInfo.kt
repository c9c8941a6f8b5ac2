/*
 * Fifteen-field record nested in DisplayInfo, mixing Boolean flags, Long sizes and identifiers, a
 * Double rate, strings and a DisplayType.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass
import net.network.monitor.DisplayType

/**
 * Every field is non-null without a default, so the adapter Moshi uses for this class requires
 * every key.
 */
@JsonClass(generateAdapter = true)
data class EmbeddedDisplayInfo(
  val privacyScreenSupported: Boolean,
  val privacyScreenEnabled: Boolean,
  val displayWidth: Long,
  val displayHeight: Long,
  val resolutionHorizontal: Long,
  val resolutionVertical: Long,
  val refreshRate: Double,
  val manufacturer: String,
  val modelId: Long,
  val serialNumber: Long,
  val manufactureWeek: Long,
  val manufactureYear: Long,
  val edidVersion: String,
  val inputType: DisplayType,
  val displayName: String
)
