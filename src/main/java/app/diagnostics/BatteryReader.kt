/*
 * Serves the battery to the page through two bridge names registered at construction: a one-shot
 * call that reads the sticky battery intent, and a stream that follows battery-changed broadcasts.
 * Both paths pass each intent through read, which merges it with the serviceability service's
 * battery info. Both encode the result as JSON with the one shared serializer.
 */
package app.diagnostics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager
import util.BatteryStatusFormatter

/**
 * The battery bridge: "hardware.battery.getBattery" answers the battery once and
 * "hardware.battery.listenBattery" answers it on every battery-changed broadcast.
 */
@Suppress("UNCHECKED_CAST")
class BatteryReader(bridge: AsusBridge, val context: Context, val serviceabilityManager: ServiceabilityManager) {

    companion object {
        @JvmField
        val batteryChangedFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    }

    val serializer = BatteryDisplayInfo.Companion.serializer() as KSerializer<BatteryDisplayInfo>

    init {
        bridge.registerCall("hardware.battery.getBattery") {
            // registerReceiver with a null receiver only returns the last sticky battery-changed
            // intent, or null if there is none; read then falls back to -1 values.
            Json.Default.encodeToString(serializer, read(context.registerReceiver(null, batteryChangedFilter)))
        }
        bridge.registerStream("hardware.battery.listenBattery") { _, callback ->
            callbackFlow {
                val receiver = BatteryChangeReceiver(channel)
                context.registerReceiver(receiver, batteryChangedFilter)
                // awaitClose holds the flow open until its collector stops, then unregisters, so
                // each stream subscription registers and releases its own receiver.
                awaitClose { context.unregisterReceiver(receiver) }
            }.map { read(it) }.collect { callback(Json.Default.encodeToString(serializer, it)) }
        }
    }

    /**
     * Level and status come from the battery intent, the rest from the serviceability service;
     * a missing source gives -1 (scaled by 1e-6 for the currents and capacities).
     */
    fun read(intent: Intent?): BatteryDisplayInfo {
        val info = serviceabilityManager.getBatteryInfo()
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        val status = BatteryStatusFormatter.format(intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1)
        // Level becomes a percent, for example level 45 with scale 50 gives 45 * 100 / 50 = 90.
        // Cycle count prefers the service and falls back to the intent extra.
        return BatteryDisplayInfo(
            if (level < 0) -1 else level * 100 / scale,
            status,
            info?.cycleCount ?: intent?.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1) ?: -1,
            (info?.chargeNow ?: -1) * 1e-6,
            (info?.chargeFull ?: -1) * 1e-6,
            (info?.chargeFullDesign ?: -1) * 1e-6
        )
    }
}
