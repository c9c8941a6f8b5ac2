package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

/**
 * networks holds the NetworkInfo entries its adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
public data class InternetConnectivityInfo(
    public val networks: List<NetworkInfo>,
)
