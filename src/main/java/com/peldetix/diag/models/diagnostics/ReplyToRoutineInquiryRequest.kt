/*
 * Carries a reply to a routine inquiry, keyed by a uuid string, as a JSON object.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyToRoutineInquiryRequest(
	@Json(name = "uuid") val uuid: String,
	@Json(name = "reply") val reply: RoutineInquiryReplyUnion
) {}
