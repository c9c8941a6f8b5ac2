package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import types.LedColor
import types.LedName

/**
 * Both fields are required and non-null, so the adapter rejects JSON that omits either or sends
 * null for either.
 */
@JsonClass(generateAdapter = true)
data class CreateLedLitUpRoutineArguments(
    @Json(name = "name")
    val name: LedName,

    @Json(name = "color")
    val color: LedColor,
)
