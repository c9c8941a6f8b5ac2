/*
 * Exercises the diagnostics bridge's JSON interface under Robolectric. Each test seeds shadowed
 * system services (battery, sensors, connectivity), starts a routine through one of the bridge's
 * run methods, and then drives it with getRoutineUpdate. A run call returns the id that later
 * status, resume, cancel and remove commands refer to, and id 0 marks a refused start or command.
 * Routines that finish off the test thread are waited on with a bounded poll. A DNS resolver
 * shadow keeps lookups on the loopback address, with a shared flag that forces them to fail.
 */
package app.diagnostics2

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.DnsResolver
import android.net.IpPrefix
import android.net.LinkProperties
import android.net.Network
import android.net.RouteInfo
import android.os.BatteryManager
import android.os.CancellationSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager
import java.net.InetAddress
import java.util.concurrent.Executor

/**
 * Installing LoopbackDnsResolver as a shadow replaces DnsResolver.query for every test in this
 * class, so the DNS routines get their answers without network traffic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DiagnosticsBridgeTest.LoopbackDnsResolver::class])
class DiagnosticsBridgeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance, and so a new bridge, for each test, which is why the first
     * routine a test starts can be expected to get id 1.
     */
    private val bridge = DiagnosticsBridge(context, ServiceabilityManager(context))
    /**
     * battery() writes properties through this shadow, and the battery routines read them back
     * from the real BatteryManager.
     */
    private val batteryManager = shadowOf(context.getSystemService(BatteryManager::class.java))

    /** Answers every lookup with the loopback address, or with an error while refuse is set: no query leaves the machine. */
    @Implements(DnsResolver::class)
    class LoopbackDnsResolver {
        @Implementation
        fun query(
            network: Network?, domain: String, flags: Int, executor: Executor,
            cancellationSignal: CancellationSignal?, callback: DnsResolver.Callback<in List<InetAddress>>,
        ) {
            // The answer or error is delivered through the caller's executor rather than inline,
            // so DNS resolution is awaited with awaitEnd instead of a single update.
            executor.execute {
                if (refuse) callback.onError(DnsResolver.DnsException(DnsResolver.ERROR_SYSTEM, null))
                else callback.onAnswer(listOf(InetAddress.getLoopbackAddress()), 0)
            }
        }

        companion object {
            @Volatile var refuse = false
        }
    }

    private fun id(response: String) = JSONObject(response).getLong("id")

    /**
     * The default "status" command only reads state, while "resume", "cancel" and "remove" change
     * it. The id and command are pasted into the JSON unescaped.
     */
    private fun update(id: Long, command: String = "status") =
        JSONObject(bridge.getRoutineUpdate("""{"id":$id,"command":"$command"}"""))

    /** Waits for the routine to end, then asks once more: an update reads the output before the status. */
    private fun awaitEnd(id: Long): JSONObject {
        // Polls at most 200 times at 50 ms, about ten seconds. If the routine is still running by
        // then, the last reply is returned unchecked and the caller's assertion reports the
        // failure.
        repeat(200) {
            val update = update(id)
            if (update.getString("status") !in setOf("running", "waiting_user_action")) return update(id)
            Thread.sleep(50)
        }
        return update(id)
    }

    /**
     * Sets both the sticky ACTION_BATTERY_CHANGED extras and the BatteryManager properties,
     * because the routines read some values from each. The voltage extra of 12000 is read back as
     * 12.0 V.
     */
    private fun battery(plugged: Int = 0, level: Int = 80, health: Int = 90, status: Int = 3) {
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_VOLTAGE, 12000)
                .putExtra(BatteryManager.EXTRA_CYCLE_COUNT, 300)
        )
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
        // The charge counter tracks the level: 80 gives 4,000,000 and 60 gives 3,000,000.
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, level * 50_000)
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATE_OF_HEALTH, health)
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, status)
    }

    @Test
    fun listsTheTwelveRoutinesAndRefusesTheOthers() {
        val routines = JSONObject(bridge.getAvailableRoutines()).getJSONArray("routines")
        // The order is fixed: ac_power comes first and signal_strength is twelfth.
        assertEquals(12, routines.length())
        assertEquals("ac_power", routines.getString(0))
        assertEquals("signal_strength", routines.getString(11))
        // A routine outside the list, such as CPU stress, is refused with id 0, and so is an AC
        // power run whose arguments name no expected status.
        assertEquals("""{"id":0,"status":"failed_to_start"}""", bridge.runCpuStressRoutine("""{"length_seconds":1}"""))
        assertEquals("""{"id":0,"status":"failed_to_start"}""", bridge.runAcPowerRoutine("{}"))
    }

    @Test
    fun acPowerComparesThePluggedStateWithTheExpectedOne() {
        battery(plugged = BatteryManager.BATTERY_PLUGGED_AC)
        val plugged = bridge.runAcPowerRoutine("""{"expected_status":"connected","expected_power_type":"AC"}""")
        // The start reply still says running, but the first update already reports the result. The
        // AC power check therefore completes without polling.
        assertEquals("""{"id":1,"status":"running"}""", plugged)
        assertEquals("passed", update(1).getString("status"))
        // The adapter is on AC, but the request expects it disconnected, so this run fails.
        assertEquals("failed", update(id(bridge.runAcPowerRoutine("""{"expected_status":"disconnected"}"""))).getString("status"))
        battery(plugged = 0)
        val unplugged = update(id(bridge.runAcPowerRoutine("""{"expected_status":"connected"}""")))
        // With plugged 0 and an expected connected supply, the failure message names both states.
        assertEquals("Expected online power supply, found offline power supply.", unplugged.getString("status_message"))
        assertEquals("passed", update(id(bridge.runAcPowerRoutine("""{"expected_status":"disconnected"}"""))).getString("status"))
    }

    @Test
    fun batteryHealthPassesAGoodBatteryAndFailsAWornOne() {
        battery(health = 90)
        val good = update(id(bridge.runBatteryHealthRoutine()))
        assertEquals("passed", good.getString("status"))
        val details = JSONObject(good.getString("output")).getJSONObject("resultDetails")
        // A state of health of 90 is reported as 10 percent wear (100 − 90). The cycle count and
        // voltage come from the sticky intent.
        assertEquals(10, details.getInt("wearPercentage"))
        assertEquals(300, details.getInt("cycleCount"))
        assertEquals(12.0, details.getDouble("voltageNowV"), 1e-9)
        // The capacity routine does not finish on its first update, so it is polled to the end.
        assertEquals("passed", awaitEnd(id(bridge.runBatteryCapacityRoutine())).getString("status"))
        battery(health = 40)
        val worn = update(id(bridge.runBatteryHealthRoutine()))
        // At health 40 the routine fails with the over-worn message.
        assertEquals("Battery is over-worn.", worn.getString("status_message"))
    }

    @Test
    fun batteryChargeWaitsForTheUserThenMeasuresTheCharge() {
        battery(level = 60, status = BatteryManager.BATTERY_STATUS_CHARGING)
        val id = id(bridge.runBatteryChargeRoutine("""{"length_seconds":1,"minimum_charge_percent_required":2}"""))
        val waiting = update(id)
        // The charge routine does not start measuring by itself. It first waits for the user,
        // asking for AC power, and only a "resume" command moves it to running.
        assertEquals("waiting_user_action", waiting.getString("status"))
        assertEquals("plug_in_ac_power", waiting.getString("user_message"))
        assertEquals("running", update(id, "resume").getString("status"))
        // Raising capacity from 60 to 65 during the one-second run gives chargePercent 5 (65 −
        // 60), which clears the 2 percent minimum, so the routine passes at 100 percent progress.
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 65)
        val end = awaitEnd(id)
        assertEquals("passed", end.getString("status"))
        assertEquals(100, end.getInt("progress_percent"))
        assertEquals("""{"resultDetails":{"chargePercent":5}}""", end.getString("output"))
    }

    @Test
    fun batteryRoutinesRejectRequestsBeyondTheBattery() {
        battery(level = 90, status = BatteryManager.BATTERY_STATUS_CHARGING)
        val charge = id(bridge.runBatteryChargeRoutine("""{"length_seconds":1,"minimum_charge_percent_required":20}"""))
        // Starting at 90 percent leaves only 10 points below full, less than the 20 requested. The
        // check happens on resume and reports both numbers in errorDetails.
        val error = update(charge, "resume")
        assertEquals("error", error.getString("status"))
        assertEquals(
            """{"errorDetails":{"startingBatteryChargePercent":90,"chargePercentRequested":20}}""",
            error.getString("output"))
        // A discharge limit of 101 is accepted at start and only rejected when the routine is
        // resumed.
        val discharge = id(bridge.runBatteryDischargeRoutine("""{"length_seconds":1,"maximum_discharge_percent_allowed":101}"""))
        assertEquals("Maximum allowed discharge percent must be less than or equal to 100.",
            update(discharge, "resume").getString("status_message"))
    }

    @Test
    fun cancelRemoveAndUnknownIds() {
        battery(status = BatteryManager.BATTERY_STATUS_CHARGING)
        val id = id(bridge.runBatteryDischargeRoutine("""{"length_seconds":60,"maximum_discharge_percent_allowed":5}"""))
        // Resuming a discharge routine while the battery reports charging yields an error. The
        // same id can still be resumed once the status switches to discharging.
        assertEquals("error", update(id, "resume").getString("status"))
        battery(status = BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals("running", update(id, "resume").getString("status"))
        assertEquals("cancelled", update(id, "cancel").getString("status"))
        // After "remove" the id is forgotten, so the next status update reports the routine as
        // nonexistent.
        assertEquals("removed", update(id, "remove").getString("status"))
        val unknown = update(id)
        assertEquals("error", unknown.getString("status"))
        assertEquals("Specified routine does not exist.", unknown.getString("status_message"))
        // An unrecognised command is answered with id 0 and error, regardless of the id it names.
        assertEquals("""{"id":0,"status":"error"}""", bridge.getRoutineUpdate("""{"id":1,"command":"pause"}"""))
    }

    @Test
    fun sensitiveSensorPassesTheSensorsThatReport() {
        val sensorManager = shadowOf(context.getSystemService(SensorManager::class.java))
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(it).setName("accel base") }
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE).also { shadowOf(it).setName("gyro display") }
        sensorManager.addSensor(accel)
        sensorManager.addSensor(gyro)
        val id = id(bridge.runSensitiveSensorRoutine())
        // Waits up to five seconds for the routine to register a listener for each sensor. Events
        // sent before that would reach no listener and be lost.
        repeat(100) { if (sensorManager.listeners.size < 2) Thread.sleep(50) }
        for (sensor in listOf(accel, gyro)) {
            for (v in listOf(0f, 1f)) {
                sensorManager.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(v, v, v)).build(), sensor)
            }
            // Once the accelerometer has its two readings, progress is 50, meaning one of the two
            // sensors is done.
            if (sensor == accel) assertEquals(50, update(id).getInt("progress_percent"))
        }
        val end = update(id)
        assertEquals("passed", end.getString("status"))
        val output = JSONObject(end.getString("output"))
        // The sensor named "accel base" is reported under base_accelerometer, and "gyro display"
        // under lid_gyroscope.
        val info = output.getJSONObject("base_accelerometer").getJSONArray("passed_sensors").getJSONObject(0)
        assertEquals("""["Accel"]""", info.getJSONArray("types").toString())
        assertEquals("""["timestamp","accel_x","accel_y","accel_z"]""", info.getJSONArray("channels").toString())
        assertEquals(1, output.getJSONObject("lid_gyroscope").getJSONArray("passed_sensors").length())
        // No magnetometer was added, so its group exists but lists no passed sensor.
        assertEquals(0, output.getJSONObject("base_magnetometer").getJSONArray("passed_sensors").length())
    }

    @Test
    fun sensitiveSensorFailsASensorThatCannotBeRead() {
        val sensorManager = shadowOf(context.getSystemService(SensorManager::class.java))
        sensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(it).setName("magn") })
        // Listener registration is forced to fail, so the magnetometer cannot be read. The routine
        // ends in error and lists the sensor under failed_sensors.
        sensorManager.setForceListenersToFail(true)
        val end = awaitEnd(id(bridge.runSensitiveSensorRoutine()))
        assertEquals("error", end.getString("status"))
        val report = JSONObject(end.getString("output")).getJSONObject("base_magnetometer")
        assertEquals(1, report.getJSONArray("failed_sensors").length())
    }

    @Test
    fun networkRoutinesRunOnTheActiveNetwork() {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivityManager.activeNetwork!!
        // Before any link properties are set, LAN connectivity passes, the DNS-server check fails
        // and signal strength errors on Robolectric's default active network.
        assertEquals("passed", update(id(bridge.runLanConnectivityRoutine())).getString("status"))
        assertEquals("failed", update(id(bridge.runDnsResolverPresentRoutine())).getString("status"))
        assertEquals("error", update(id(bridge.runSignalStrengthRoutine())).getString("status"))
        val loopback = InetAddress.getByName("127.0.0.1")
        // These link properties give a loopback DNS server and a default route through a loopback
        // gateway. The gateway ping therefore targets the local machine.
        shadowOf(connectivityManager).setLinkProperties(network, LinkProperties().apply {
            interfaceName = "lo"
            addDnsServer(loopback)
            addRoute(RouteInfo(IpPrefix("0.0.0.0/0"), loopback, "lo"))
        })
        shadowOf(connectivityManager).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().setSignalStrength(-50))
        assertEquals("passed", update(id(bridge.runDnsResolverPresentRoutine())).getString("status"))
        assertEquals("passed", update(id(bridge.runSignalStrengthRoutine())).getString("status"))
        assertEquals("passed", awaitEnd(id(bridge.runDnsResolutionRoutine())).getString("status"))
        // While refuse is set, the shadow resolver answers with an error, and the resolution
        // routine reports failed. The finally block restores the flag even if the assertion
        // throws.
        LoopbackDnsResolver.refuse = true
        try {
            assertEquals("failed", awaitEnd(id(bridge.runDnsResolutionRoutine())).getString("status"))
        } finally {
            LoopbackDnsResolver.refuse = false
        }
        assertEquals("passed", awaitEnd(id(bridge.runGatewayCanBePingedRoutine())).getString("status"))
        val audio = awaitEnd(id(bridge.runAudioDriverRoutine()))
        // The audio driver routine reports both checks as true in its output JSON.
        assertEquals("""{"internal_card_detected":true,"audio_devices_succeed_to_open":true}""", audio.getString("output"))
    }
}
