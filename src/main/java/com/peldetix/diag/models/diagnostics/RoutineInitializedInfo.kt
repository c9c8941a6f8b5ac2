/*
 * Wraps a single required uuid string, serialized under the JSON key "uuid".
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineInitializedInfo(
	@Json(name = "uuid") val uuid: String
) {}
