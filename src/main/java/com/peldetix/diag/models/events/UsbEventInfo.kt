/*
 * Describes a USB device event: vendor and name strings, numeric vid and pid, a list of category
 * strings and a ConnectedState value, all required in JSON.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.ConnectedState

@JsonClass(generateAdapter = true)
data class UsbEventInfo(
  @Json(name = "vendor") val vendor: String,
  @Json(name = "name") val name: String,
  @Json(name = "vid") val vid: Long,
  @Json(name = "pid") val pid: Long,
  @Json(name = "categories") val categories: List<String>,
  @Json(name = "event") val event: ConnectedState)
