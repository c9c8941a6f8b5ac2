/*
 * Describes one scanned peripheral with a required rssi_history list of integers and an optional
 * name, peripheral_id and uuids list.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothScannedPeripheralInfo(
  @Json(name = "rssi_history")
  val rssiHistory: List<Int>,
  @Json(name = "name")
  val name: String?,
  @Json(name = "peripheral_id")
  val peripheralId: String?,
  @Json(name = "uuids")
  var uuids: List<String>?
)
