/*
 * Reads battery info on the IO dispatcher and reports one of three outcomes to the routine: ERROR
 * if no info or a non-positive design charge comes back, FAILED if the scaled design capacity is
 * outside 1000..10000, and PASSED otherwise, with progress set to 50 between the read and the
 * range check.
 */
package app.diagnostics4

import android.util.Log
import diagnostics.RoutineStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager

class BatteryCapacityCheck(private val routine: BatteryCapacityRoutine) {

    companion object {
        private const val MIN_BATTERY_CAPACITY = 1000
        private const val MAX_BATTERY_CAPACITY = 10000
    }

    suspend fun run() {
        val batteryInfo: ServiceabilityManager.BatteryInfo? =
            withContext(Dispatchers.IO) { routine.readBatteryInfo() }
        if (batteryInfo == null || batteryInfo.chargeFullDesign <= 0) {
            Log.e(BatteryCapacityRoutine.TAG, "Failed to get battery charge full design.")
            routine.finish(RoutineStatus.ERROR, "Unable to read battery design capacity.")
            return
        }

        routine.progress = 50L

        // This is integer division by 1000 and both limits are inclusive: a chargeFullDesign of
        // 5,000,000 gives 5000 and passes, while 999,999 gives 999 and fails.
        val designCapacity = batteryInfo.chargeFullDesign / 1000L
        if (designCapacity < MIN_BATTERY_CAPACITY || designCapacity > MAX_BATTERY_CAPACITY) {
            routine.finish(
                RoutineStatus.FAILED,
                "Battery design capacity not within given limits.",
            )
            return
        }

        routine.finish(
            RoutineStatus.PASSED,
            "Battery design capacity within given limits.",
        )
    }

}
