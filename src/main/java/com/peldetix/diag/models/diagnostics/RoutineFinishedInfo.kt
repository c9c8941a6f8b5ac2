/*
 * Reports a finished routine by uuid, whether it passed, and a detail union of optional per-kind
 * results.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineFinishedInfo(
	@Json(name = "uuid") val uuid: String,
	@Json(name = "hasPassed") val hasPassed: Boolean,
	@Json(name = "detail") val detail: RoutineFinishedDetailUnion
) {}
