/*
 * Holds a single required marketingName string, written as a one-key JSON object.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MarketingInfo(
  public val marketingName: String,
)
