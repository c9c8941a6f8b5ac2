/*
 * Describes one interface of a USB device, as listed in UsbBusInfo.interfaces, with its driver
 * name.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsbBusInterfaceInfo(
    val interfaceNumber: Double,
    val classId: Double,
    val subclassId: Double,
    val protocolId: Double,
    val driver: String
)
