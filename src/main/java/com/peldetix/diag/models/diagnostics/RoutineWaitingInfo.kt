package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.RoutineWaitingReason

/**
 * WaitingInfo represents a waiting state of diagnostics routines.
 */
@JsonClass(generateAdapter = true)
data class RoutineWaitingInfo(
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "percentage")
    val percentage: Long,
    /**
     * The reason why the routine is waiting
     */
    @Json(name = "reason")
    val reason: RoutineWaitingReason,
    @Json(name = "message")
    val message: String,
    /**
     * The interaction user could response
     */
    @Json(name = "interaction")
    val interaction: RoutineInteractionUnion,
)
