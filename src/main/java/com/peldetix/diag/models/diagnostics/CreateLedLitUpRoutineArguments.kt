/*
 * Names an LED and a colour, both required, held as LedName and LedColor under the JSON keys
 * "name" and "color".
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import types.LedColor
import types.LedName

@JsonClass(generateAdapter = true)
data class CreateLedLitUpRoutineArguments(
    @Json(name = "name") val name: LedName,
    @Json(name = "color") val color: LedColor
)
