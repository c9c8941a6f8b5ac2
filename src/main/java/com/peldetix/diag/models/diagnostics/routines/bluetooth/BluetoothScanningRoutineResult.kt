/*
 * Wraps a required, non-null list of BluetoothScannedPeripheralInfo under the single JSON key
 * peripherals.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothScanningRoutineResult(
  @Json(name = "peripherals")
  val peripherals: List<BluetoothScannedPeripheralInfo>
)
