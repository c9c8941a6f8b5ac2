/*
 * Holds a non-removable block device's name and type strings and a Double size.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NonRemovableBlockDeviceInfo(
  public val name: String,
  public val type: String,
  public val size: Double,
)
