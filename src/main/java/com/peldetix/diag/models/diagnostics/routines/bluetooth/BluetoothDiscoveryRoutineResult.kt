/*
 * Holds two optional discovery detail objects. Both default to null and are mutable vars, so they
 * can be set after construction.
 */
package com.peldetix.diag.models.diagnostics.routines.bluetooth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BluetoothDiscoveryRoutineResult(
    @Json(name = "start_discovery_result")
    var startDiscoveryResult: BluetoothDiscoveryDetails? = null,
    @Json(name = "stop_discovery_result")
    var stopDiscoveryResult: BluetoothDiscoveryDetails? = null,
)
