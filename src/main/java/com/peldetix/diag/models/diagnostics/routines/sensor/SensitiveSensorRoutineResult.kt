/*
 * Moshi model grouping eight SensitiveSensorReport slots: the base and lid accelerometer,
 * gyroscope, magnetometer and gravity sensors. Every slot defaults to a fresh
 * SensitiveSensorReport(), so an absent key gives empty passed and failed lists with the status
 * NOT_CONFIGURED.
 */
package com.peldetix.diag.models.diagnostics.routines.sensor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensitiveSensorRoutineResult(
    @Json(name = "base_accelerometer") val baseAccelerometer: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "lid_accelerometer") val lidAccelerometer: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "base_gyroscope") val baseGyroscope: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "lid_gyroscope") val lidGyroscope: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "base_magnetometer") val baseMagnetometer: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "lid_magnetometer") val lidMagnetometer: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "base_gravity") val baseGravity: SensitiveSensorReport = SensitiveSensorReport(),
    @Json(name = "lid_gravity") val lidGravity: SensitiveSensorReport = SensitiveSensorReport(),
)
