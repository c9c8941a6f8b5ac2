/*
 * Runs the battery capacity check within the diagnostics routine lifecycle: execute marks the
 * routine started and launches BatteryCapacityCheck on an IO scope. stop cancels that scope and
 * finishes as CANCELLED unless the routine has already finished.
 */
package app.diagnostics4

import app.diagnostics3.DiagnosticRoutine
import diagnostics.RoutineStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager

/**
 * Checks the battery's design capacity; the check itself is [BatteryCapacityCheck].
 */
class BatteryCapacityRoutine(
    private val serviceabilityManager: ServiceabilityManager
) : DiagnosticRoutine() {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, so cancelling the scope in
     * stop is what ends the check.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun readBatteryInfo(): ServiceabilityManager.BatteryInfo? = serviceabilityManager.getBatteryInfo()

    override fun execute() {
        start("Battery capacity routine is running.")
        scope.launch { BatteryCapacityCheck(this@BatteryCapacityRoutine).run() }
    }

    override fun stop() {
        if (isFinished()) return
        scope.cancel()
        finish(RoutineStatus.CANCELLED, "Battery capacity routine has been stopped.")
    }

    companion object {
        val TAG = BatteryCapacityRoutine::class.simpleName
    }
}
