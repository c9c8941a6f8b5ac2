/*
 * Holds a scan length in seconds, exchanged as JSON under length_seconds.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RunBluetoothScanningRoutineRequest(
  @Json(name = "length_seconds")
  val lengthSeconds: Long,
)
