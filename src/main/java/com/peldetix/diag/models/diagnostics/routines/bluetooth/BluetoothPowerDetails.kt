/*
 * Holds two required boolean fields, mapped to the JSON keys hci_powered and dbus_powered.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothPowerDetails(
    @Json(name = "hci_powered")
    val hciPowered: Boolean,
    @Json(name = "dbus_powered")
    val dbusPowered: Boolean,
)
