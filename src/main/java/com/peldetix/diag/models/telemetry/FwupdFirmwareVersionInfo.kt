/*
 * Pairs a firmware version string with its FirmwareFormat; both are required when read through its
 * adapter.
 */
package com.peldetix.diag.models.telemetry

import net.network.monitor.FirmwareFormat
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FwupdFirmwareVersionInfo(
    public val version: String,
    public val versionFormat: FirmwareFormat,
)
