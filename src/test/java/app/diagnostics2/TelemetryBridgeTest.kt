/*
 * Checks the telemetry bridge's JSON getters against Robolectric-shadowed battery, audio,
 * connectivity, display and USB services, and also checks the battery status formatter. Each test
 * seeds service state first and then builds a bridge. Network state arrives later through the
 * ConnectivityManager callbacks that the bridge registers. When no battery data exists, the
 * getters answer with fallback values such as -1, an empty string or Unknown rather than failing,
 * and the serviceability manager reports no battery unless one is present.
 */
package app.diagnostics2

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.BatteryManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import util.BatteryStatusFormatter
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager

@RunWith(RobolectricTestRunner::class)
class TelemetryBridgeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One serviceability manager per test is shared by every bridge that bridge() builds.
     */
    private val serviceabilityManager = ServiceabilityManager(context)

    private fun bridge() = TelemetryBridge(context, serviceabilityManager)

    @Test
    fun gettersAnswerTheDeviceState() {
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_CYCLE_COUNT, 42)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        )
        val battery = shadowOf(context.getSystemService(BatteryManager::class.java))
        // Capacity 80 with a charge counter of 4,000,000 µAh gives chargeNow 4.0 Ah and chargeFull
        // 5.0 Ah (4.0 / 0.8). State of health 80 then gives chargeFullDesign 6.25 Ah (5.0 / 0.8),
        // as asserted below.
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 4_000_000)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATE_OF_HEALTH, 80)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        shadowOf(context.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build())
        )
        // The bridge is built after the battery and audio state is seeded, but before the network
        // callback fires. The callback must already be registered for the Wi-Fi network to be
        // seen.
        val telemetry = bridge()

        // Android tells the registered callback about a validated Wi-Fi network.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(100)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivity.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress("192.168.1.5/24")) })
        // Calling every registered callback directly stands in for the platform's notification.
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }

        val batteryInfo = JSONObject(telemetry.batteryInfo)
        assertEquals(42, batteryInfo.getInt("cycleCount"))
        // The voltage extra of 4200 mV is reported as 4.2 V.
        assertEquals(4.2, batteryInfo.getDouble("voltageNow"), 1e-9)
        assertEquals("Charging", batteryInfo.getString("status"))
        assertEquals(4.0, batteryInfo.getDouble("chargeNow"), 1e-9)
        assertEquals(5.0, batteryInfo.getDouble("chargeFull"), 1e-9)
        assertEquals(6.25, batteryInfo.getDouble("chargeFullDesign"), 1e-9)
        assertEquals("Li-ion", batteryInfo.getString("technology"))
        // The temperature is passed on as the raw extra, 315, without conversion.
        assertEquals(315, batteryInfo.getInt("temperature"))

        val network0 = JSONObject(telemetry.internetConnectivityInfo).getJSONArray("networks").getJSONObject(0)
        assertEquals("wifi", network0.getString("type"))
        assertEquals("online", network0.getString("state"))
        assertEquals("192.168.1.5", network0.getString("ipv4Address"))

        val output = JSONObject(telemetry.audioInfo).getJSONArray("outputNodes").getJSONObject(0)
        // A built-in speaker output device is reported with the name "Speaker".
        assertEquals("Speaker", output.getString("name"))

        val cpus = JSONObject(telemetry.cpuInfo).getJSONArray("physicalCpus")
        // Under this environment the first physical CPU is expected to list eight logical CPUs.
        assertEquals(8, cpus.getJSONObject(0).getJSONArray("logicalCpus").length())

        val display = JSONObject(telemetry.displayInfo).getJSONObject("embeddedDisplay")
        val mode = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(0).mode
        // The embedded display width must equal the physical width of display 0's current mode.
        assertEquals(mode.physicalWidth.toLong(), display.getLong("displayWidth"))

        assertEquals(0, JSONObject(telemetry.thermalInfo).getJSONArray("thermalSensors").length())
        // The rest answer too.
        listOf(
            telemetry.marketingInfo, telemetry.memoryInfo, telemetry.nonRemovableBlockDevicesInfo, telemetry.oemData,
            telemetry.osVersionInfo, telemetry.statefulPartitionInfo, telemetry.tpmInfo, telemetry.usbBusInfo, telemetry.vpdInfo
        ).forEach { JSONObject(it) }
    }

    @Test
    fun missingBatteryFallsBackAndServiceabilityReportsNone() {
        // No battery broadcast has been sent yet at this point.
        assertNull(serviceabilityManager.getBatteryInfo())
        val batteryInfo = JSONObject(bridge().batteryInfo)
        assertEquals(-1, batteryInfo.getInt("cycleCount"))
        assertEquals("", batteryInfo.getString("vendor"))
        // With no charge data, chargeFull comes out as -1 scaled from µAh to Ah, that is -1 ×
        // 1e-6.
        assertEquals(-1e-6, batteryInfo.getDouble("chargeFull"), 1e-12)
        assertEquals("Unknown", batteryInfo.getString("technology"))
        assertEquals(-1, batteryInfo.getInt("temperature"))

        // A battery broadcast that says no battery is present gives no serviceability report.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, false))
        shadowOf(context.getSystemService(BatteryManager::class.java)).apply {
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
            setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 4_000_000)
        }
        // Even with capacity and charge counter set, a broadcast with EXTRA_PRESENT false still
        // yields no serviceability battery report.
        assertNull(serviceabilityManager.getBatteryInfo())
    }

    @Test
    fun formatsBatteryStatus() {
        assertEquals("Charging", BatteryStatusFormatter.format(BatteryManager.BATTERY_STATUS_CHARGING))
        assertEquals("Discharging", BatteryStatusFormatter.format(BatteryManager.BATTERY_STATUS_DISCHARGING))
        assertEquals("Not charging", BatteryStatusFormatter.format(BatteryManager.BATTERY_STATUS_NOT_CHARGING))
        assertEquals("Full", BatteryStatusFormatter.format(BatteryManager.BATTERY_STATUS_FULL))
        assertEquals("Unknown", BatteryStatusFormatter.format(BatteryManager.BATTERY_STATUS_UNKNOWN))
    }

    @Test
    fun mapsUsbDeviceIds() {
        val configuration = UsbConfiguration(1, "config", 0, 0)
        // The interface has class 3 and protocol 2, the values read back from its JSON entry
        // below.
        configuration.setInterfaces(arrayOf(UsbInterface(0, 0, "if", 3, 1, 2)))
        // The device has vendor 0x1234, product 0x5678, class 9, subclass 1 and protocol 3. The
        // bridge writes these as JSON numbers, and the test reads them back as doubles.
        val device = UsbDevice.Builder(
            "/dev/bus/usb/001/002", 0x1234, 0x5678, 9, 1, 3, "maker", "product", "1.0",
            arrayOf(configuration), null, false, false, false, false, false
        ).build(IUsbSerialReader.Default())
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)

        val usb = JSONObject(bridge().usbBusInfo).getJSONArray("devices").getJSONObject(0)
        assertEquals(9.0, usb.getDouble("classId"), 0.0)
        assertEquals(1.0, usb.getDouble("subclassId"), 0.0)
        assertEquals(3.0, usb.getDouble("protocolId"), 0.0)
        assertEquals(0x1234.toDouble(), usb.getDouble("vendorId"), 0.0)
        assertEquals(0x5678.toDouble(), usb.getDouble("productId"), 0.0)
        val intf = usb.getJSONArray("interfaces").getJSONObject(0)
        assertEquals(3.0, intf.getDouble("classId"), 0.0)
        assertEquals(2.0, intf.getDouble("protocolId"), 0.0)
        // The device version is reported as "unknown".
        assertEquals("unknown", usb.getString("version"))
    }
}
