/*
 * Describes one USB device as telemetry: its ids, interfaces, firmware version, USB version and
 * speed.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass
import usb.UsbSpecSpeed
import usb.UsbVersion

/**
 * Moshi's generated adapter rejects JSON that lacks any of these non-null fields.
 */
@JsonClass(generateAdapter = true)
data class UsbBusInfo(
    val classId: Double,
    val subclassId: Double,
    val protocolId: Double,
    val vendorId: Double,
    val productId: Double,
    val interfaces: List<UsbBusInterfaceInfo>,
    val fwupdFirmwareVersionInfo: FwupdFirmwareVersionInfo,
    val version: UsbVersion,
    val specSpeed: UsbSpecSpeed
)
