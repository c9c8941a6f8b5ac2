/*
 * Describes one reported exception by its uuid, its ExceptionReason and a debug message, all
 * non-null, with a JSON adapter generated by Moshi.
 */
package com.peldetix.diag.models.diagnostics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import models.ExceptionReason

@JsonClass(generateAdapter = true)
data class ExceptionInfo(
    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "reason")
    val reason: ExceptionReason,

    @Json(name = "debugMessage")
    val debugMessage: String,
)
