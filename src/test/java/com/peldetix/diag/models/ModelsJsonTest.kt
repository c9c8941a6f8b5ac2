/*
 * Checks that the diagnostics, telemetry and event model classes convert to and from JSON through
 * a plain Moshi instance. Each test builds an adapter for one model and writes or reads a literal
 * JSON string. It then checks field names and enum spellings against that text, and reads the
 * output back to compare with the original value. One test also shows that a required field
 * missing from the input makes reading throw instead of returning a partial object.
 */
package com.peldetix.diag.models

import app.sensor.SensorKind
import com.peldetix.diag.models.diagnostics.GetRoutineUpdateRequest
import com.peldetix.diag.models.diagnostics.GetRoutineUpdateResponse
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorInfo
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorRoutineResult
import com.peldetix.diag.models.events.AudioJackEventInfo
import com.peldetix.diag.models.telemetry.FwupdFirmwareVersionInfo
import com.peldetix.diag.models.telemetry.UsbBusDevices
import com.peldetix.diag.models.telemetry.UsbBusInfo
import com.peldetix.diag.models.telemetry.UsbBusInterfaceInfo
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import diag.hardware.AudioDevice
import diag.hardware.ConnectionState
import diagnostics.RoutineCommand
import diagnostics.RoutineStatus
import net.network.monitor.FirmwareFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import usb.UsbSpecSpeed
import usb.UsbVersion

class ModelsJsonTest {
    /**
     * One instance with no factories added serves every test, so each model is converted by
     * whatever adapter Moshi finds for it by default.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun telemetryUsbBusRoundTripsWithNestedListsAndEnumNames() {
        val adapter = moshi.adapter(UsbBusDevices::class.java)
        val devices = UsbBusDevices(listOf(UsbBusInfo(9.0, 0.0, 1.0, 7531.0, 2.0,
            listOf(UsbBusInterfaceInfo(0.0, 9.0, 0.0, 0.0, "N/A")),
            FwupdFirmwareVersionInfo("N/A", FirmwareFormat.PLAIN), UsbVersion.UNKNOWN, UsbSpecSpeed.UNKNOWN)))
        val json = adapter.toJson(devices)
        // Enum fields must be written as lowercase names, here the firmware format as plain and
        // the USB version as unknown, rather than as Kotlin constant names; passing the JSON as
        // the message shows it on failure.
        assertTrue(json, json.contains("\"versionFormat\":\"plain\"") && json.contains("\"version\":\"unknown\""))
        // Reading the output back must give an equal value, nested interface list and firmware
        // info included.
        assertEquals(devices, adapter.fromJson(json))
    }

    @Test
    fun diagnosticsRequestReadsPageJsonAndRefusesMissingCommand() {
        // The id is a bare JSON number read into a Long, and the command is a lowercase string
        // mapped to RoutineCommand.CANCEL.
        val request = moshi.adapter(GetRoutineUpdateRequest::class.java).fromJson("{\"id\":3,\"command\":\"cancel\"}")!!
        assertEquals(GetRoutineUpdateRequest(3L, RoutineCommand.CANCEL), request)
        val response = moshi.adapter(GetRoutineUpdateResponse::class.java)
        val json = response.toJson(GetRoutineUpdateResponse(100L, "{}", RoutineStatus.FAILED_TO_START, "msg"))
        // Fixes the exact output: snake_case keys for the two-word fields, the status in lowercase
        // with underscores, and the fields in this order.
        assertEquals("{\"progress_percent\":100,\"output\":\"{}\",\"status\":\"failed_to_start\",\"status_message\":\"msg\"}", json)
        assertEquals(RoutineStatus.FAILED_TO_START, response.fromJson(json)!!.status)
        try {
            // A request without its command must throw JsonDataException; if any value comes back,
            // even null, the AssertionError below fails the test instead.
            moshi.adapter(GetRoutineUpdateRequest::class.java).fromJson("{\"id\":3}")
            throw AssertionError("missing command accepted")
        } catch (expected: JsonDataException) {
            // Only the field name is checked in the message, not the rest of its wording.
            assertTrue(expected.message!!.contains("command"))
        }
    }

    @Test
    fun eventAudioJackRoundTripsUnderJsonNames() {
        val adapter = moshi.adapter(AudioJackEventInfo::class.java)
        val json = adapter.toJson(AudioJackEventInfo(ConnectionState.CONNECTED, AudioDevice.HEADPHONE))
        // The connection state is written under the key event and the device under deviceType,
        // both as lowercase names.
        assertEquals("{\"event\":\"connected\",\"deviceType\":\"headphone\"}", json)
        assertEquals(AudioJackEventInfo(ConnectionState.CONNECTED, AudioDevice.HEADPHONE), adapter.fromJson(json))
    }

    @Test
    fun sensorResultFillsDefaultsAndRoundTrips() {
        val adapter = moshi.adapter(SensitiveSensorRoutineResult::class.java)
        val result = adapter.fromJson("{\"lid_gyroscope\":{\"passed_sensors\":[{\"types\":[\"Gyro\"],\"channels\":[\"x\"]}]}}")!!
        // The JSON gives only types and channels, so the first SensitiveSensorInfo field must come
        // back as its default -1, and the name Gyro must map to SensorKind.GYRO.
        assertEquals(listOf(SensitiveSensorInfo(-1, listOf(SensorKind.GYRO), listOf("x"))), result.lidGyroscope.passedSensors)
        val json = adapter.toJson(result)
        // Defaults filled in on reading are also written out, so existence_check_result appears as
        // Not Configured even though the input never had it.
        assertTrue(json, json.contains("\"existence_check_result\":\"Not Configured\""))
        assertEquals(result, adapter.fromJson(json))
    }
}
