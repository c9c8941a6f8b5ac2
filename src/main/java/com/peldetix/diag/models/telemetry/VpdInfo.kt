/*
 * Holds a device's activation date, model name, serial number and SKU number as plain strings.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VpdInfo(
    val activateDate: String,
    val modelName: String,
    val serialNumber: String,
    val skuNumber: String
)
