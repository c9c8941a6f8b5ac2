package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diagnostics.TestDuration

/**
 * The JSON key is test_type while the Kotlin type is TestDuration.
 */
@JsonClass(generateAdapter = true)
public data class RunNvmeSelfTestRequest(
  @Json(name = "test_type")
  val testType: TestDuration,
)
