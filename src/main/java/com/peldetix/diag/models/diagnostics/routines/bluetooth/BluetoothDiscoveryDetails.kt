/*
 * Holds two required flags, decoded from the JSON keys hci_discovering and dbus_discovering.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothDiscoveryDetails(
    @Json(name = "hci_discovering")
    val hciDiscovering: Boolean,
    @Json(name = "dbus_discovering")
    val dbusDiscovering: Boolean,
)
