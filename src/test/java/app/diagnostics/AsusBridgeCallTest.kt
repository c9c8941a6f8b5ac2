/*
 * Robolectric tests of AsusBridge methods that answer once. Each test runs through
 * AsusBridgeFixture.call, which hands the bridge an id, a method and JSON params and returns the
 * single response data for that id. A test sets shadow state, such as sticky battery broadcasts,
 * added displays, BatteryManager properties or a cleared ShadowLog. It then compares the reply
 * with values read back from the same services.
 */
package app.diagnostics

import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AsusBridgeCallTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own bridge, WebView and view
     * model.
     */
    private val page = AsusBridgeFixture()

    @Test
    fun logWritesOneConsoleLineAndAnswersEmpty() {
        ShadowLog.clear()
        // The arguments are joined with ", " into one line under tag Console, and an object
        // argument keeps its JSON text.
        assertEquals("", page.call("1", "log", """["hello", {"a":1}]"""))
        assertEquals(listOf("hello, {\"a\":1}"), ShadowLog.getLogsForTag("Console").map { it.msg })
    }

    @Test
    fun deviceAndOsFacts() {
        assertEquals(Build.MODEL, page.call("1", "device.modelName"))
        assertEquals(Build.VERSION.RELEASE, page.call("2", "os.version"))
        assertEquals(Build.getSerial(), page.call("3", "device.serial"))
        // versionName is nullable, so with no version set the expected reply is the text null.
        val versionName = page.context.packageManager.getPackageInfo(page.context.packageName, 0).versionName
        assertEquals(versionName.toString(), page.call("4", "app.version"))
    }

    @Test
    fun getDisplaysListsWidthThenHeightAndFiltersExternal() {
        // The expected size is read from display 0's mode, so the test follows whatever screen
        // Robolectric sets up.
        val builtIn = page.context.getSystemService(DisplayManager::class.java)!!.getDisplay(0).mode
        val one = page.call("1", "hardware.display.getDisplays")!!
        assertEquals(
            """[{"displayName":"Built-in screen","resolutionHorizontal":${builtIn.physicalWidth},"resolutionVertical":${builtIn.physicalHeight},"refreshRate":60.0}]""",
            one
        )
        val id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp")
        // Only the added display carries a displayId, and it is named "Built-in screen" like the
        // first.
        val external = """{"displayId":$id,"displayName":"Built-in screen","resolutionHorizontal":1920,"resolutionVertical":1080,"refreshRate":60.0}"""
        // With {} both displays are listed, built-in first; externalOnly keeps only the added one.
        assertEquals(one.removeSuffix("]") + ",$external]", page.call("2", "hardware.display.getDisplays", "{}"))
        assertEquals("[$external]", page.call("3", "hardware.display.getDisplays", """{"externalOnly":true}"""))
    }

    @Test
    fun batteryGetReadsTheCurrentLevel() {
        page.context.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING))
        // Each sticky broadcast replaces the previous one, so the second call reads 85 and
        // Charging; level 40 of scale 100 gives chargeLevel 40.
        assertTrue(page.call("1", "hardware.battery.getBattery")!!.startsWith("""{"chargeLevel":40,"status":"Discharging","""))
        page.context.sendStickyBroadcast(battery(85, BatteryManager.BATTERY_STATUS_CHARGING))
        assertTrue(page.call("2", "hardware.battery.getBattery")!!.startsWith("""{"chargeLevel":85,"status":"Charging","""))
    }

    @Test
    fun diagnosticsSupportedNeedsADesignCapacity() {
        val batteryManager = page.context.getSystemService(BatteryManager::class.java)
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000)
        page.context.sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_CHARGING))
        // Capacity and charge counter alone are not enough; the reply turns true only once a
        // state-of-health value is set.
        assertEquals("false", page.call("1", "diagnostics.supported"))
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATE_OF_HEALTH, 90)
        assertEquals("true", AsusBridgeFixture().call("2", "diagnostics.supported"))
    }

    @Test
    fun toggleFlipsThePageFlagAndBack() {
        assertEquals("", page.call("1", "developerOptions.toggle"))
        assertEquals(true, page.pageFlags.flag.value)
        assertEquals("", page.call("2", "developerOptions.toggle"))
        assertEquals(false, page.pageFlags.flag.value)
    }

    @Test
    fun storageKeepsEachKeyAndAnswersNullForAnUnsetOne() {
        assertEquals("", page.call("1", "storage.set", """{"key":"a","value":"one"}"""))
        assertEquals("", page.call("2", "storage.set", """{"key":"b","value":"two"}"""))
        // Each key keeps its own value, and an unset key answers the text null rather than an
        // empty reply.
        assertEquals("one", page.call("3", "storage.get", """{"key":"a","value":null}"""))
        assertEquals("two", page.call("4", "storage.get", """{"key":"b","value":null}"""))
        assertEquals("null", page.call("5", "storage.get", """{"key":"never","value":null}"""))
    }

    @Test
    fun unknownOrStreamMethodOnlyLogs() {
        ShadowLog.clear()
        // bridge.call is used directly because neither call produces a response; the only effect
        // is a log line under tag AsusBridge.
        page.bridge.call("1", "no.such.method", "{}")
        page.bridge.call("2", "hijackKey", """{"keyCode":4}""")
        page.idle(100)
        assertTrue(page.webView.scripts.isEmpty())
        assertEquals(
            listOf("unknown method: no.such.method", "hijackKey is a continue method. Use start()"),
            ShadowLog.getLogsForTag("AsusBridge").map { it.msg }
        )
    }

    private fun battery(level: Int, status: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PRESENT, true)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
}
