/*
 * Holds the thirteen display properties that ExternalDisplayInfoJsonAdapter reads and writes; all
 * are non-null, so that adapter fails a read on any absent or null key.
 */
package com.peldetix.diag.models.telemetry

import net.network.monitor.DisplayType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExternalDisplayInfo(
    public val displayWidth: Long,
    public val displayHeight: Long,
    public val resolutionHorizontal: Long,
    public val resolutionVertical: Long,
    public val refreshRate: Double,
    public val manufacturer: String,
    public val modelId: Long,
    public val serialNumber: Long,
    public val manufactureWeek: Long,
    public val manufactureYear: Long,
    public val edidVersion: String,
    public val inputType: DisplayType,
    public val displayName: String,
)
