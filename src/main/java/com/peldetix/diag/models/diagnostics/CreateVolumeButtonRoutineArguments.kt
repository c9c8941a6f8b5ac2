package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import types.ButtonType

/**
 * Both fields are required; timeoutSeconds is a Long with no range check here, so zero or negative
 * values pass through.
 */
@JsonClass(generateAdapter = true)
data class CreateVolumeButtonRoutineArguments(
    /**
     * The type of volume button being tested.
     */
    @Json(name = "buttonType")
    val buttonType: ButtonType,

    /**
     * The timeout of the routine in seconds.
     */
    @Json(name = "timeoutSeconds")
    val timeoutSeconds: Long,
)
