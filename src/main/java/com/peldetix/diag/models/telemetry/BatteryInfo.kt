/*
 * Holds one battery reading as immutable values; @JsonClass(generateAdapter = true) has Moshi's
 * code generator build its JSON adapter, with every field required.
 */
package com.peldetix.diag.models.telemetry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryInfo(
    val cycleCount: Int,
    val voltageNow: Double,
    val vendor: String,
    val serialNumber: String,
    val chargeFullDesign: Double,
    val chargeFull: Double,
    val voltageMinDesign: Int,
    val modelName: String,
    val chargeNow: Double,
    val currentNow: Double,
    val technology: String,
    val status: String,
    val manufactureDate: String,
    val temperature: Int
)
