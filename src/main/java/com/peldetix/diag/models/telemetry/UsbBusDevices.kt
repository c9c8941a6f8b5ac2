package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

/**
 * Elements are untyped, so each must be checked or cast before use.
 */
@JsonClass(generateAdapter = true)
data class UsbBusDevices (
  val devices: List<*>
)
