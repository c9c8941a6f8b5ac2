/*
 * Holds one sensor's name, Celsius temperature and InfoSource value.
 */
package com.peldetix.diag.models.telemetry

import net.network.monitor.InfoSource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThermalSensorInfo(
    val name: String,
    val temperatureCelsius: Double,
    val source: InfoSource
)
