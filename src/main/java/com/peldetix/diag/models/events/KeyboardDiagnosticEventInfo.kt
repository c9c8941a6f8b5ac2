/*
 * Keyboard test event data: the keyboard's info plus two Long lists of tested keys and tested
 * top-row keys, under JSON names matching the properties.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardDiagnosticEventInfo (
    // Keyboard Info
    @Json(name = "keyboardInfo") val keyboardInfo: KeyboardInfo,

    // Keys tested
    @Json(name = "testedKeys") val testedKeys: List<Long>,

    // Top row keys tested
    @Json(name = "testedTopRowKeys") val testedTopRowKeys: List<Long>
)
