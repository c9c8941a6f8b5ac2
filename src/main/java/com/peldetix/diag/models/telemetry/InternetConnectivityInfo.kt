package com.peldetix.diag.models.telemetry

import moshi.JsonClass

/**
 * networks is a List of Any, so its elements are not bound to a specific type.
 */
@JsonClass(generateAdapter = true)
public data class InternetConnectivityInfo(
    public val networks: List<Any>,
)
