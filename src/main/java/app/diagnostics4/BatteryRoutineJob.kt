/*
 * Carries out the timed part of a battery routine. It sleeps in fixed ticks while updating the
 * routine's progress, then reads the battery level once and compares it with the level captured
 * when the routine started. For a charge routine the gain must reach the requested minimum, and
 * for a discharge routine the drop must not exceed the allowed maximum. A change in the wrong
 * direction ends with ERROR. The outcome is stored in the routine's shared result object and
 * reported through the routine's finish.
 */
package app.diagnostics4

import android.os.BatteryManager
import com.peldetix.diag.models.diagnostics.RunBatteryChargeRoutineRequest
import com.peldetix.diag.models.diagnostics.RunBatteryDischargeRoutineRequest
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryChargeRoutineDetails
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryChargeRoutineResult
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryDischargeRoutineDetails
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryDischargeRoutineResult
import diagnostics.RoutineStatus
import kotlin.time.Duration
import kotlinx.coroutines.delay

class BatteryRoutineJob(
    private val routine: BatteryRoutine,
    private val iterations: Int,
    private val delay: Duration,
    private val totalDelay: Duration,
    private val chargePercent: Int,
    private val kind: Int
) {

    suspend fun run() {
        // Wait tick by tick, reporting the elapsed share of the total duration as progress
        for (tick in 1..iterations) {
            delay(this.delay)
            // Dividing one Duration by another gives a Double fraction: with 200 ms ticks over 60
            // s, tick 150 gives 30 s / 60 s * 100 = 50. The clamp keeps the value within 0..100.
            routine.progress = ((this.delay * tick) / totalDelay * 100.0).toLong().coerceIn(0L, 100L)
        }

        val batteryLevel = routine.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        when (kind) {
            BatteryRoutine.KIND_CHARGE -> {
                val chargeRequest = routine.request as RunBatteryChargeRoutineRequest
                val chargeResult = routine.result as BatteryChargeRoutineResult
                // Starting at 40% and ending at 55% gives a delta of 15, which passes when the
                // minimum is 15 or less and fails at 16 or more.
                val chargeDelta = batteryLevel - chargePercent
                if (chargeDelta < 0) {
                    finish(RoutineStatus.ERROR, "Battery is not charging.")
                } else {
                    chargeResult.resultDetails = BatteryChargeRoutineDetails(chargeDelta)
                    if (chargeDelta < chargeRequest.minimumChargePercentRequired) {
                        finish(RoutineStatus.FAILED, "Battery charge percent less than minimum required charge percent.")
                    } else {
                        finish(RoutineStatus.PASSED, "Battery charge routine passed.")
                    }
                }
            }
            else -> {
                val dischargeRequest = routine.request as RunBatteryDischargeRoutineRequest
                val dischargeResult = routine.result as BatteryDischargeRoutineResult
                // The subtraction is reversed here: starting at 80% and ending at 74% gives 6,
                // which passes if 6 or more is allowed. Unchanged levels give 0 and pass.
                val dischargeDelta = chargePercent - batteryLevel
                if (dischargeDelta < 0) {
                    finish(RoutineStatus.ERROR, "Battery is not discharging.")
                } else {
                    dischargeResult.resultDetails = BatteryDischargeRoutineDetails(dischargeDelta)
                    if (dischargeDelta > dischargeRequest.maximumDischargePercentAllowed) {
                        finish(RoutineStatus.FAILED, "Battery discharge rate greater than maximum allowed discharge rate.")
                    } else {
                        finish(RoutineStatus.PASSED, "Battery discharge routine passed.")
                    }
                }
            }
        }
    }

    private fun finish(status: RoutineStatus, message: String) {
        routine.finish(status, message)
    }
}
