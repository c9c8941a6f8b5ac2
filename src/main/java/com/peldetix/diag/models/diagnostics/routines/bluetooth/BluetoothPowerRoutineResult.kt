/*
 * Pairs two optional, mutable BluetoothPowerDetails values under the JSON keys power_off_result
 * and power_on_result, with Moshi generating the adapter.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothPowerRoutineResult(
  @Json(name = "power_off_result")
  var powerOffResult: BluetoothPowerDetails? = null,
  @Json(name = "power_on_result")
  var powerOnResult: BluetoothPowerDetails? = null
)
