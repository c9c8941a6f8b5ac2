/*
 * Holds a RoutineOrder type, length_seconds and file_size_mb; type keeps its Kotlin name as its
 * JSON key.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diagnostics.RoutineOrder

@JsonClass(generateAdapter = true)
public data class RunDiskReadRequest(
  val type: RoutineOrder,
  @Json(name = "length_seconds")
  val lengthSeconds: Long,
  @Json(name = "file_size_mb")
  val fileSizeMb: Long,
)
