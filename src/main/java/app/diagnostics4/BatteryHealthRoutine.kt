/*
 * Runs a battery health check and grades the battery. It reads the current battery-changed
 * broadcast, BatteryManager properties and the serviceability manager's battery info into a shared
 * result object. describe() serializes that result, so it shows data only after execute() has
 * filled it in. The checks run in order, and each finish() returns at once: missing data gives
 * ERROR, too much wear gives FAILED, a missing cycle count gives ERROR, and a high cycle count
 * gives FAILED. Otherwise the run ends PASSED.
 */
package app.diagnostics4

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log

import app.diagnostics3.DiagnosticRoutine
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryHealthRoutineDetails
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryHealthRoutineResult

import util.BatteryStatusFormatter
import diagnostics.RoutineStatus

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager

import com.squareup.moshi.JsonAdapter

class BatteryHealthRoutine(
    private val context: Context,
    private val serviceabilityManager: ServiceabilityManager,
    private val resultAdapter: JsonAdapter<Any>
) : DiagnosticRoutine() {
    /**
     * Shared by execute() and describe(). resultDetails stays unset when execute() stops at either
     * of the first two ERROR exits.
     */
    private val result = BatteryHealthRoutineResult()
    private val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    override fun describe(): String {
        return resultAdapter.toJson(result)
    }

    override fun execute() {
        start("Battery health routine is running.")

        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

        // Passing a null receiver only returns the sticky ACTION_BATTERY_CHANGED intent; nothing
        // is subscribed, so nothing needs unregistering.
        val batteryStatus: Intent? = context.registerReceiver(null, intentFilter)
        if (batteryStatus == null) {
            finish(RoutineStatus.ERROR, "Failed to get battery changed intent.")
            return
        }

        val batteryInfo = serviceabilityManager.getBatteryInfo()
        if (batteryInfo == null) {
            Log.e(TAG, "Failed to get battery info from serviceability manager.")
            finish(RoutineStatus.ERROR, "Failed to collect battery info.")
            return
        }

        val present = if (batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) 1 else 0
        // CURRENT_NOW is in microamperes, so 1,500,000 becomes 1.5 A.
        val currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) * 1e-6
        val status = BatteryStatusFormatter.format(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS))
        // The voltage extra is in millivolts. When it is missing, the -1 default becomes -0.001 here
        // rather than an error.
        val voltageNow = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) * 1e-3
        val fullCapacity = batteryInfo.chargeFull * 1e-6
        val designCapacity = batteryInfo.chargeFullDesign * 1e-6
        // CHARGE_COUNTER is in microampere-hours, scaled here to ampere-hours.
        val currentCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) * 1e-6


        // The details are stored before any pass/fail check, so a later FAILED or ERROR still
        // reports these measurements. wearPercentage and cycleCount are added one by one below.
        result.resultDetails =BatteryHealthRoutineDetails(
            present,
            batteryInfo.manufacturer,
            currentNow,
            status,
            voltageNow,
            fullCapacity,
            designCapacity,
            currentCapacity
        )

        // Share of the design capacity that has been lost; zero when the full charge exceeds the design capacity.
        val chargeFull = batteryInfo.chargeFull
        val chargeFullDesign = batteryInfo.chargeFullDesign
        // For chargeFull 4000 and design 5000, 4000*100.0/5000 = 80.0, which gives a wear of 20.
        // toInt() truncates, so 79.6 becomes 79 and the wear is 21. With both values 0, the 0/0
        // NaN becomes 0 and the wear is 100.
        val wearPercentage = if (chargeFull <= chargeFullDesign) {
            100 - ((chargeFull * 100.0 / chargeFullDesign).toInt())
        } else {
            0
        }

        result.resultDetails?.wearPercentage = wearPercentage

        // Strictly greater, so a wear of exactly 50 still passes.
        if (wearPercentage > ALLOWED_WEAR_PERCENTAGE) {
            Log.e(
                TAG,
                "Wear percentage exceeds the allowed percentage, got: $wearPercentage, allowed: $ALLOWED_WEAR_PERCENTAGE"
            )
            finish(RoutineStatus.FAILED, "Battery is over-worn.")
            return
        }

        // The -1 default marks a missing extra. The cycle count is only read after the wear check
        // passes, so an over-worn result carries no cycleCount.
        val cycleCount = batteryStatus.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1)

        if (cycleCount == -1) {
            finish(RoutineStatus.ERROR, "Failed to get cycle count.")
            return
        }

        result.resultDetails?.cycleCount = cycleCount

        // 1000 cycles passes and 1001 fails.
        if (cycleCount > MAX_CYCLE_COUNT) {
            Log.e(
                TAG,
                "Cycle count exceeds the maximum cycle count, got: $cycleCount, max: $MAX_CYCLE_COUNT"
            )
            finish(RoutineStatus.FAILED, "Battery cycle count is too high.")
            return
        }

        finish(RoutineStatus.PASSED, "Battery health routine passed.")
    }

    /**
     * Left empty; execute() holds no receiver or other resource to release.
     */
    override fun stop() {}

    companion object {
        val TAG = BatteryHealthRoutine::class.simpleName

        private const val ALLOWED_WEAR_PERCENTAGE = 50
        private const val MAX_CYCLE_COUNT = 1000
    }
}
