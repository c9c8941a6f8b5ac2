/*
 * Runs a staged battery diagnostic as a bridge stream and answers a support query from a lazily
 * cached reading. Each stage sends a JSON-encoded RoutineResult: a running update, charge checks
 * on one fresh battery reading, another running update, then a capacity-health check. The first
 * failing check returns its result at once, so a completed run ends with one result coded 0x64.
 */
package app.diagnostics

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
class BatteryDiagnostics(bridge: AsusBridge, val context: Context, val reader: BatteryReader) {

    suspend fun runCustomBatteryRoutine(script: String, send: (String) -> Unit) {
        // Every message goes through this wrapper, so send receives JSON text, never the object.
        val fireNext: (RoutineResult) -> Unit = { send(Json.encodeToString(RoutineResult.Companion.serializer() as KSerializer<RoutineResult>, it)) }
        fireNext(
            RoutineResult(
                0x21, "running", "", "", null
            )
        )
        // delay is cancellable, so cancelling the stream here ends the routine before any battery
        // check runs.
        delay(1000)
        // Passing a null receiver returns the current sticky battery intent without registering a
        // listener; this one reading is reused by both check stages.
        val batteryChargeCheck = reader.read(
            reader.context.registerReceiver(
                null, BatteryReader.batteryChangedFilter
            )
        )
        Log.v("Diagnostics", "runCustomBatteryRoutine batteryChargeCheck $batteryChargeCheck")
        if (batteryChargeCheck.status == "Discharging")
            return fireNext(
                RoutineResult(
                    0x64,
                    "canceled",
                    "0x0010005",
                    "Please plug in ac power.",
                    null
                )
            )
        if (batteryChargeCheck.chargeFull <= 0.0)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x0080005",
                    "Can not read chargeFull",
                    null
                )
            )
        // Order matters: a level under 5 with no charge current hits this code first, though the
        // next test would also match; e.g. level 3, chargeNow 0 gives 0x0080006.
        if (batteryChargeCheck.chargeLevel < 5 && batteryChargeCheck.chargeNow <= 0.0)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x0080006",
                    "level=${batteryChargeCheck.chargeLevel}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    null
                )
            )
        // e.g. level 60, chargeNow 0.5 gives 0x0080007, while level 85, chargeNow 0 falls through
        // to the next test.
        if (batteryChargeCheck.chargeLevel <= 70 && batteryChargeCheck.chargeNow <= 0.8)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x0080007",
                    "level=${batteryChargeCheck.chargeLevel}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    null
                )
            )
        if (batteryChargeCheck.chargeLevel <= 92 && batteryChargeCheck.chargeNow <= 0.0)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x0080008",
                    "level=${batteryChargeCheck.chargeLevel}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    null
                )
            )
        // Only levels above 92 can reach here with a non-positive current; e.g. level 95,
        // chargeNow -0.1 gives 0x0080009.
        if (batteryChargeCheck.chargeNow < 0.0)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x0080009",
                    "level=${batteryChargeCheck.chargeLevel}, chargeNow=${batteryChargeCheck.chargeNow}A",
                    null
                )
            )

        fireNext(
            RoutineResult(
                0x42, "running", "", "", null
            )
        )
        delay(1000)
        Log.v("Diagnostics", "runCustomBatteryRoutine batteryHealthCheck $batteryChargeCheck")
        // chargeFull was already required to be positive above, so in practice this fails only on
        // a non-positive designCapacity, which also guards the division below.
        if (batteryChargeCheck.chargeFull <= 0.0 || batteryChargeCheck.designCapacity <= 0.0)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x00A0006",
                    "chargeFull=${batteryChargeCheck.chargeFull}, designCapacity=${batteryChargeCheck.designCapacity}",
                    "Full charge capacity is ${batteryChargeCheck.chargeFull}. Design capacity is ${batteryChargeCheck.designCapacity}."
                )
            )
        // Percent of design capacity still held, e.g. chargeFull 2.8 over designCapacity 4.0 gives
        // 70, which passes.
        val capacityResult = (batteryChargeCheck.chargeFull / batteryChargeCheck.designCapacity * 100).roundToInt()
        if (capacityResult < 30)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x00A0008",
                    "capacityResult=$capacityResult",
                    null
                )
            )
        // The under-30 test must come first, or this branch would catch both; e.g. 25 gives
        // 0x00A0008 and 40 gives 0x00A0007.
        if (capacityResult < 50)
            return fireNext(
                RoutineResult(
                    0x64,
                    "failed",
                    "0x00A0007",
                    "capacityResult=$capacityResult",
                    null
                )
            )

        return fireNext(
            RoutineResult(
                0x64, "passed", "0x0000001", "", null
            )
        )
    }

    /**
     * Read once on first access and cached for this object's lifetime, unlike the fresh reading
     * each routine run takes.
     */
    val batteryStatus by lazy { reader.read(context.registerReceiver(null, BatteryReader.batteryChangedFilter)) }

    val capacityCheck by lazy { batteryStatus.designCapacity > 0.0 }

    init {
        // The answer comes from the cached reading, so it does not change after the first call.
        bridge.registerCall("diagnostics.supported") { capacityCheck }
        bridge.registerStream("diagnostics.runCustomBatteryRoutine", ::runCustomBatteryRoutine)
    }
}
