/*
 * Holds one bandwidth reading, a type and a speed in kbps, mapped to the JSON keys "type" and
 * "speedKbps".
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import network.NetworkBandwidthType

@JsonClass(generateAdapter = true)
data class NetworkBandwidthRoutineRunningInfo(
	@Json(name = "type") val type: NetworkBandwidthType,
	@Json(name = "speedKbps") val speedKbps: Double
) {}
