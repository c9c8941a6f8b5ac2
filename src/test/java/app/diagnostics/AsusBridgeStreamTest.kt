/*
 * Robolectric tests of AsusBridge streams, opened with start(id, method, params) and closed with
 * stop(id) or stopAll(). Those calls go through onBridgeThread, which runs them on a worker thread
 * while the main looper keeps being pumped. A stream answers each event with a
 * window.asus.response script under its id. The tests cause display, battery and key events
 * through shadows and sticky broadcasts, count the responses per id, and check that bridge.jobs
 * empties and nothing follows a stop.
 */
package app.diagnostics

import android.content.Intent
import android.os.BatteryManager
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AsusBridgeStreamTest {
    private val page = AsusBridgeFixture()

    @Test
    fun listenDisplaysAnswersOncePerChangeUntilStopped() {
        page.onBridgeThread { page.bridge.start("d", "hardware.display.listenDisplays", "{}") }
        // Starting answers at once with the current display list, before any change.
        assertEquals(1, page.awaitResponses("d", 1).size)
        val id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp")
        // Adding a display gives a second response that includes it under its new id.
        assertTrue(page.awaitResponses("d", 2)[1].contains("\"displayId\":$id,\"displayName\":\"Built-in screen\",\"resolutionHorizontal\":1920,\"resolutionVertical\":1080"))
        ShadowDisplayManager.changeDisplay(id, "w1280dp-h720dp")
        assertTrue(page.awaitResponses("d", 3)[2].contains("\"resolutionHorizontal\":1280,\"resolutionVertical\":720"))
        ShadowDisplayManager.removeDisplay(id)
        val removed = page.awaitResponses("d", 4)
        // After removal the list is again what it was at start.
        assertEquals(removed[0], removed[3])
        page.onBridgeThread { page.bridge.stop("d") }
        ShadowDisplayManager.addDisplay("w800dp-h600dp")
        // A display added after stop gets no fifth response within 500 ms, and no job is left.
        page.idle(500)
        assertEquals(4, page.responses("d").size)
        assertTrue(page.bridge.jobs.isEmpty())
    }

    @Test
    fun batteryListenAnswersEachLevelChange() {
        page.context.sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_CHARGING))
        page.onBridgeThread { page.bridge.start("b", "hardware.battery.listenBattery", "{}") }
        // The initial responses are counted and skipped, so only the changes from the two later
        // broadcasts are compared.
        val before = page.awaitResponses("b", 1).size
        page.context.sendStickyBroadcast(battery(51, BatteryManager.BATTERY_STATUS_CHARGING))
        page.context.sendStickyBroadcast(battery(52, BatteryManager.BATTERY_STATUS_CHARGING))
        // The level is cut from the JSON text between "chargeLevel": and the next comma.
        val levels = page.awaitResponses("b", before + 2).drop(before).map { it.substringAfter("\"chargeLevel\":").substringBefore(",") }
        assertEquals(listOf("51", "52"), levels)
    }

    @Test
    fun customBatteryRoutineReports33Then66Then100() {
        val batteryManager = page.context.getSystemService(BatteryManager::class.java)
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 95)
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_800_000)
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATE_OF_HEALTH, 90)
        // With the device charging and a state of health set, the routine reports 33 and 66 while
        // running, then 100 and passed.
        page.context.sendStickyBroadcast(battery(95, BatteryManager.BATTERY_STATUS_CHARGING))
        page.onBridgeThread { page.bridge.start("r", "diagnostics.runCustomBatteryRoutine", "{}") }
        val results = page.awaitResponses("r", 3)
        assertEquals(
            listOf(
                """{"progressPercent":33,"status":"running","statusCode":"","statusMessage":""}""",
                """{"progressPercent":66,"status":"running","statusCode":"","statusMessage":""}""",
                """{"progressPercent":100,"status":"passed","statusCode":"0x0000001","statusMessage":""}"""
            ),
            results
        )
    }

    @Test
    fun customBatteryRoutineCancelsOnBattery() {
        page.context.sendStickyBroadcast(battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING))
        page.onBridgeThread { page.bridge.start("r", "diagnostics.runCustomBatteryRoutine", "{}") }
        // Discharging cancels the routine: its second response is 100 percent canceled with the
        // plug-in message.
        assertEquals(
            """{"progressPercent":100,"status":"canceled","statusCode":"0x0010005","statusMessage":"Please plug in ac power."}""",
            page.awaitResponses("r", 2)[1]
        )
    }

    @Test
    fun hijackKeyAnswersOnlyTheHijackedKeys() {
        page.onBridgeThread {
            page.bridge.start("back", "hijackKey", """{"keyCode":4}""")
            page.bridge.start("enter", "hijackKey", """{"keyCode":66}""")
        }
        page.idle(10)
        assertEquals(true, page.bridge.hijacking.value)
        page.bridge.keyHijacker.dispatchToHijackers(KeyEvent.KEYCODE_BACK)
        page.bridge.keyHijacker.dispatchToHijackers(KeyEvent.KEYCODE_ENTER)
        // KEYCODE_A has no hijacker, and each hijacked key answers only under the id that asked
        // for it.
        page.bridge.keyHijacker.dispatchToHijackers(KeyEvent.KEYCODE_A)
        assertEquals(listOf("""{"key":4}"""), page.responses("back"))
        assertEquals(listOf("""{"key":66}"""), page.responses("enter"))
        page.onBridgeThread { page.bridge.stop("back") }
        assertEquals(false, page.bridge.hijacking.value)
    }

    @Test
    fun stopAllStopsEveryRunningStream() {
        page.onBridgeThread {
            page.bridge.start("k", "hijackKey", """{"keyCode":4}""")
            page.bridge.start("d", "hardware.display.listenDisplays", "{}")
        }
        // Waiting for the display stream's first response ensures both streams are running before
        // stopAll.
        page.awaitResponses("d", 1)
        page.onBridgeThread { page.bridge.stopAll() }
        assertTrue(page.bridge.jobs.isEmpty())
        page.bridge.keyHijacker.dispatchToHijackers(KeyEvent.KEYCODE_BACK)
        ShadowDisplayManager.addDisplay("w800dp-h600dp")
        page.idle(500)
        assertEquals(0, page.responses("k").size)
        // After stopAll the back key yields nothing, and the added display adds nothing to the one
        // response from start.
        assertEquals(1, page.responses("d").size)
    }

    @Test
    fun stopOfUnknownIdAndNormalMethodSentToStartDoNothing() {
        ShadowLog.clear()
        page.onBridgeThread {
            page.bridge.stop("never-started")
            // start with a normal method only logs, and stop of an id never started does nothing,
            // so no script is sent and no job is made.
            page.bridge.start("1", "log", """["x"]""")
        }
        page.idle(100)
        assertTrue(page.webView.scripts.isEmpty())
        assertTrue(page.bridge.jobs.isEmpty())
        assertEquals(listOf("log is a normal method. Use call()"), ShadowLog.getLogsForTag("AsusBridge").map { it.msg })
    }

    /**
     * A sticky ACTION_BATTERY_CHANGED with the level out of a scale of 100, so the level equals
     * the percentage.
     */
    private fun battery(level: Int, status: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PRESENT, true)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
}
