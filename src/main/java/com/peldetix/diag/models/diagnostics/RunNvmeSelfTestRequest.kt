package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import types.TransportType

/**
 * The JSON key is test_type while the Kotlin type is TransportType.
 */
@JsonClass(generateAdapter = true)
public data class RunNvmeSelfTestRequest(
  @Json(name = "test_type")
  val testType: TransportType,
)
