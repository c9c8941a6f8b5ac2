package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

/**
 * Elements are the UsbBusInfo entries its adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class UsbBusDevices (
  val devices: List<UsbBusInfo>
)
