/*
 * Wraps a single required routine inquiry under the JSON name inquiry.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutineInteractionUnion(
  @Json(name = "inquiry")
  val inquiry: RoutineInquiryUnion
)
