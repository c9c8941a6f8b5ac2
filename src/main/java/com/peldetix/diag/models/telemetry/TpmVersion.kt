/*
 * Holds TPM version fields that TpmVersionJsonAdapter reads and writes. No property is nullable or
 * has a default, so the adapter requires each one.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass
import monitor.GscVersion

@JsonClass(generateAdapter = true)
data class TpmVersion (
  val gscVersion: GscVersion,
  val family: Long,
  val specLevel: Double,
  val manufacturer: Long,
  val tpmModel: Long,
  val firmwareVersion: Double,

  // Vendor-specific version information.
  val vendorSpecific: String
)
