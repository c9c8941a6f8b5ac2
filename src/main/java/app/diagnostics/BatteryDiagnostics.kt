package app.diagnostics

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

class BatteryDiagnostics(bridge: Bridge, val context: Context, val reader: BatteryReader) {

    /**
     * Sends progress results, and every failure returns early, so exactly one type 0x64 result
     * ends each run.
     */
    suspend fun runCustomBatteryRoutine(script: String, send: (String) -> Unit) {
        val fireNext: (RoutineResult) -> Unit = { send(Json.encodeToString(RoutineResult.serializer(), it)) }
        fireNext(
            RoutineResult(
                type = 0x21, status = "running", code = "", reason = "", description = null
            )
        )
        delay(1000)
        // Registering a null receiver only returns the sticky battery intent. It is read once here
        // and reused by both stages.
        val batteryChargeCheck = reader.read(
            reader.context.registerReceiver(
                null, BatteryReader.batteryChangedFilter
            )
        )
        Log.v("Diagnostics", "runCustomBatteryRoutine batteryChargeCheck $batteryChargeCheck")
        if (batteryChargeCheck.status == "Discharging")
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "canceled",
                    code = "0x0010005",
                    reason = "Please plug in ac power.",
                    description = null
                )
            )
        if (batteryChargeCheck.chargeFull <= 0.0)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x0080005",
                    reason = "Can not read chargeFull",
                    description = null
                )
            )
        // Checks run from the strictest level bound down. For example, level 60 with chargeNow 0.5
        // fails with 0x0080007 before the 92 check is reached.
        if (batteryChargeCheck.level < 5 && batteryChargeCheck.chargeNow <= 0.0)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x0080006",
                    reason = "level=${batteryChargeCheck.level}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    description = null
                )
            )
        if (batteryChargeCheck.level <= 70 && batteryChargeCheck.chargeNow <= 0.8)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x0080007",
                    reason = "level=${batteryChargeCheck.level}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    description = null
                )
            )
        if (batteryChargeCheck.level <= 92 && batteryChargeCheck.chargeNow <= 0.0)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x0080008",
                    reason = "level=${batteryChargeCheck.level}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    description = null
                )
            )
        // Past the checks above, a negative chargeNow is only possible when level is above 92.
        if (batteryChargeCheck.chargeNow < 0.0)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x0080009",
                    reason = "level=${batteryChargeCheck.level}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    description = null
                )
            )

        // Second stage. It reuses the same reading taken before the first stage.
        fireNext(
            RoutineResult(
                type = 0x42, status = "running", code = "", reason = "", description = null
            )
        )
        delay(1000)
        Log.v("Diagnostics", "runCustomBatteryRoutine batteryHealthCheck $batteryChargeCheck")
        // Guards the division below against a zero or negative design capacity.
        if (batteryChargeCheck.chargeFull <= 0.0 || batteryChargeCheck.designCapacity <= 0.0)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x00A0006",
                    reason = "chargeFull=${batteryChargeCheck.chargeFull}, designCapacity=${batteryChargeCheck.designCapacity}",
                    description = "Full charge capacity is ${batteryChargeCheck.chargeFull}. Design capacity is ${batteryChargeCheck.designCapacity}."
                )
            )
        // Percentage of design capacity. For example, chargeFull 2400 and designCapacity 3000 give
        // 80. Below 30 fails with 0x00A0008, and 30 to 49 fails with 0x00A0007.
        val capacityResult = (batteryChargeCheck.chargeFull / batteryChargeCheck.designCapacity * 100).roundToInt()
        if (capacityResult < 30)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x00A0008",
                    reason = "capacityResult=$capacityResult",
                    description = null
                )
            )
        if (capacityResult < 50)
            return fireNext(
                RoutineResult(
                    type = 0x64,
                    status = "failed",
                    code = "0x00A0007",
                    reason = "capacityResult=$capacityResult",
                    description = null
                )
            )

        return fireNext(
            RoutineResult(
                type = 0x64, status = "passed", code = "0x0000001", reason = "", description = null
            )
        )
    }

    /**
     * Lazy, so the battery is read on first access and that reading is kept for the life of this
     * object.
     */
    val batteryStatus by lazy { reader.read(context.registerReceiver(null, BatteryReader.batteryChangedFilter)) }

    val capacityCheck by lazy { batteryStatus.designCapacity > 0.0 }

    init {
        // Reports support only when the cached reading had a positive design capacity.
        bridge.registerCall("diagnostics.supported") { capacityCheck }
        bridge.registerStream("diagnostics.runCustomBatteryRoutine", ::runCustomBatteryRoutine)
    }
}
