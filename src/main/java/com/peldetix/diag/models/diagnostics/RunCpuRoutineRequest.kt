/*
 * Holds a CPU run length in seconds, keyed length_seconds in JSON.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RunCpuRoutineRequest(
  @Json(name = "length_seconds")
  val lengthSeconds: Long,
)
