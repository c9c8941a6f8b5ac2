/*
 * Describes one network: its transport type, connection state, MAC and IPv4 strings, a list of
 * IPv6 strings and a Double signal strength, all non-null.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass
import network.ConnectionState
import network.TransportType

@JsonClass(generateAdapter = true)
public data class NetworkInfo(
  public val type: TransportType,
  public val state: ConnectionState,
  public val macAddress: String,
  public val ipv4Address: String,
  public val ipv6Addresses: List<String>,
  public val signalStrength: Double,
)
