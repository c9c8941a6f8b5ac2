/*
 * Carries the peripheral identifier string, read and written under the JSON key peripheral_id.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RunBluetoothPairingRoutineRequest(
  @Json(name = "peripheral_id")
  val peripheralId: String,
)
