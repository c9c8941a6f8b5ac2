/*
 * Runs a battery charge or discharge routine on top of DiagnosticRoutine, and kind decides how
 * each override behaves. Which public constructor is used fixes kind, the request type and the
 * result type together. execute only moves the routine to WAITING_USER_ACTION with a callback
 * asking the user to plug in or unplug AC power. reset then checks the battery status and the
 * request, captures the current charge percent and launches a BatteryRoutineJob on activeTasks,
 * and that job later finishes the routine. stop cancels the scope and marks the routine CANCELLED
 * if it has not finished, and describe serializes the shared result object that reset and the job
 * fill in.
 */
package app.diagnostics4

import android.content.Context
import android.os.BatteryManager
import app.diagnostics3.DiagnosticRoutine
import com.squareup.moshi.JsonAdapter
import com.peldetix.diag.models.diagnostics.RunBatteryChargeRoutineRequest
import com.peldetix.diag.models.diagnostics.RunBatteryDischargeRoutineRequest
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryChargeRoutineError
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryChargeRoutineResult
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryDischargeRoutineResult
import diagnostics.RoutineResultCallback
import diagnostics.RoutineStatus
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Battery health diagnostic routine for battery charge/discharge monitoring.
 */
class BatteryRoutine private constructor(
    context: Context,
    val kind: Int,
    val request: Any,
    val resultAdapter: JsonAdapter<Any>,
    val result: Any
) : DiagnosticRoutine() {
    /**
     * Jobs run on the IO dispatcher, and SupervisorJob keeps a failure in one child from
     * cancelling the scope or its siblings.
     */
    val activeTasks: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * BatteryRoutineJob reads this manager directly to sample the battery level at the end of the
     * run.
     */
    val batteryManager: BatteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    /**
     * Kind, request and result always match per constructor, and the casts in reset, describe and
     * BatteryRoutineJob rely on that pairing.
     */
    constructor(context: Context, request: RunBatteryDischargeRoutineRequest, resultAdapter: JsonAdapter<Any>) :
        this(context, KIND_DISCHARGE, request, resultAdapter, BatteryDischargeRoutineResult())

    constructor(context: Context, request: RunBatteryChargeRoutineRequest, resultAdapter: JsonAdapter<Any>) :
        this(context, KIND_CHARGE, request, resultAdapter, BatteryChargeRoutineResult())

    /**
     * Serializes whatever has been set on the result so far, so the output depends on how far
     * reset and the job have progressed.
     */
    override fun describe(): String {
        return when (kind) {
            KIND_CHARGE -> resultAdapter.toJson(result as BatteryChargeRoutineResult)
            else -> resultAdapter.toJson(result as BatteryDischargeRoutineResult)
        }
    }

    override fun reset() {
        when (kind) {
            KIND_CHARGE -> {
                val chargeRequest = request as RunBatteryChargeRoutineRequest
                // start runs before any check, so every ERROR finish in this branch comes after
                // the routine has started.
                start("Battery charge routine is running.")
                // BATTERY_PROPERTY_STATUS must report charging
                if (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS) != BatteryManager.BATTERY_STATUS_CHARGING) {
                    finish(RoutineStatus.ERROR, "Battery is not charging.")
                    return
                }
                val chargePercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // Rejects requests that cannot be met from the current level: at 85% charge, a
                // request for 20 more points gives 105 > 100 and errors, while 15 gives exactly
                // 100 and is accepted.
                if (chargePercent + chargeRequest.minimumChargePercentRequired > 100L) {
                    finish(RoutineStatus.ERROR, "Invalid minimum required charge percent requested.")
                    // Error details are attached after finish and pair the current percent with
                    // the requested one.
                    val chargeResult = result as BatteryChargeRoutineResult
                    val requiredPercent = chargeRequest.minimumChargePercentRequired
                    chargeResult.errorDetails = BatteryChargeRoutineError(chargePercent, requiredPercent)
                    return
                }

                // Progress is sampled every 200 ms, so a 60 second length gives 300 ticks. A
                // length under one tick truncates to 0, and the job then goes straight to its
                // final reading.
                val tickMillis = 200.toDuration(DurationUnit.MILLISECONDS)
                val durationMillis = chargeRequest.lengthSeconds.toDuration(DurationUnit.SECONDS)
                val totalTicks = (durationMillis / tickMillis).toInt()

                // reset returns right after launching, and the job calls finish on its own once
                // its ticks end.
                activeTasks.launch {
                    BatteryRoutineJob(
                        routine = this@BatteryRoutine,
                        iterations = totalTicks,
                        delay = tickMillis,
                        totalDelay = durationMillis,
                        chargePercent = chargePercent,
                        kind = KIND_CHARGE
                    ).run()
                }
                return
            }
            KIND_DISCHARGE -> {
                start("Battery discharge routine is running.")
                val dischargeRequest = request as RunBatteryDischargeRoutineRequest
                // Only the upper bound is checked. In this branch the request check runs before
                // the status check, which is the opposite of the charge branch.
                if (dischargeRequest.maximumDischargePercentAllowed > 100L) {
                    finish(RoutineStatus.ERROR, "Maximum allowed discharge percent must be less than or equal to 100.")
                    return
                }
                // BATTERY_PROPERTY_STATUS must report discharging
                if (batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS) != BatteryManager.BATTERY_STATUS_DISCHARGING) {
                    finish(RoutineStatus.ERROR, "Battery is not discharging.")
                    return
                }

                // The starting level is captured here, and the job compares it with the level it
                // reads after the full duration.
                val chargePercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                val tickMillis = 200.toDuration(DurationUnit.MILLISECONDS)
                val durationMillis = dischargeRequest.lengthSeconds.toDuration(DurationUnit.SECONDS)
                val totalTicks = (durationMillis / tickMillis).toInt()

                activeTasks.launch {
                    BatteryRoutineJob(
                        routine = this@BatteryRoutine,
                        iterations = totalTicks,
                        delay = tickMillis,
                        totalDelay = durationMillis,
                        chargePercent = chargePercent,
                        kind = KIND_DISCHARGE
                    ).run()
                }
                return
            }
        }
    }

    /**
     * Only sets the waiting state and the AC power prompt; nothing is measured until reset runs.
     */
    override fun execute() {
        when (kind) {
            KIND_CHARGE -> {
                resultCallback = RoutineResultCallback.PLUG_IN_AC_POWER
                status = RoutineStatus.WAITING_USER_ACTION
                statusMessage = "Battery charge routine is waiting."
            }
            KIND_DISCHARGE -> {
                resultCallback = RoutineResultCallback.UNPLUG_AC_POWER
                status = RoutineStatus.WAITING_USER_ACTION
                statusMessage = "Battery discharge routine is waiting."
            }
        }
    }

    /**
     * A routine that has already finished is left alone, so a PASSED, FAILED or ERROR result is
     * never overwritten by CANCELLED.
     */
    override fun stop() {
        when (kind) {
            KIND_CHARGE -> {
                if (!isFinished) {
                    activeTasks.cancel()
                    finish(RoutineStatus.CANCELLED, "Battery charge routine has been stopped.")
                }
            }
            KIND_DISCHARGE -> {
                if (!isFinished) {
                    activeTasks.cancel()
                    finish(RoutineStatus.CANCELLED, "Battery discharge routine has been stopped.")
                }
            }
        }
    }

    companion object {
        const val KIND_CHARGE = 0
        const val KIND_DISCHARGE = 1
    }
}
