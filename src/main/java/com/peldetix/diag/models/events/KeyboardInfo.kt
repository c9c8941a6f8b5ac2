/*
 * Holds one keyboard's description as an immutable value that Moshi reads and writes under the
 * JSON keys given in each @Json annotation, which here match the property names exactly.
 */
package com.peldetix.diag.models.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import diag.hardware.InputSourceType
import diag.hardware.KeyboardLayout
import diag.hardware.OsType
import diag.hardware.PowerKeyAction
import diag.hardware.StylusPresence
import diag.hardware.TopRowKey

/**
 * Every property is non-null and has no default, so the matching adapter throws unless all ten
 * keys are present with non-null values.
 */
@JsonClass(generateAdapter = true)
data class KeyboardInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "connectionType") val connectionType: InputSourceType,
    @Json(name = "name") val name: String,
    @Json(name = "physicalLayout") val physicalLayout: OsType,
    @Json(name = "mechanicalLayout") val mechanicalLayout: KeyboardLayout,
    @Json(name = "regionCode") val regionCode: String,
    @Json(name = "numberPadPresent") val numberPadPresent: StylusPresence,
    @Json(name = "topRowKeys") val topRowKeys: List<TopRowKey>,
    @Json(name = "topRightKey") val topRightKey: PowerKeyAction,
    @Json(name = "hasAssistantKey") val hasAssistantKey: Boolean,
)
