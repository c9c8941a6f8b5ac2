/*
 * Checks the device's current power source against the state a request expects. execute reads the
 * sticky battery-changed intent and maps its plugged extra to a power type name. It then compares
 * that name with the request's expected status and optional expected power type, and ends with
 * finish() set to PASSED, FAILED or ERROR. stop has nothing to cancel, because execute does all
 * its work in one synchronous call.
 */
package app.diagnostics3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.peldetix.diag.models.diagnostics.RunAcPowerRoutineRequest;

import diagnostics.RoutineStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AcPowerRoutine extends DiagnosticRoutine {

    public static final String TAG = AcPowerRoutine.class.getSimpleName();
    public final Context context;
    public final RunAcPowerRoutineRequest request;

    public AcPowerRoutine(Context context, RunAcPowerRoutineRequest request) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.request = request;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void execute() {
        // Marks the routine RUNNING and clears any earlier result callback before the battery is
        // read.
        start("AC Power routine is running.");

        Context context = this.context;
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // Reads the sticky battery broadcast without registering a receiver.
        Intent intent = context.registerReceiver(null, filter);
        // plugged is null when no sticky battery intent exists, and -1 when the intent lacks the
        // plugged extra.
        Integer plugged = intent != null
                ? intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                : null;

        String powerType;
        // Both missing cases end as ERROR rather than FAILED, because no power state could be read
        // at all.
        if (plugged == null || plugged.intValue() == -1) {
            Log.e(TAG, "Failed to get battery plugged status.");
            finish(RoutineStatus.ERROR, "Unable to get battery plugged status.");
            return;
        }

        // Halfway progress is recorded only after a plugged value was read; finish() later raises
        // it to 100.
        this.progress = 50L;

        // Any value other than these four, including 0 for running on battery, leaves powerType
        // null and counts as an offline supply.
        if (plugged.intValue() == BatteryManager.BATTERY_PLUGGED_AC) {
            powerType = "AC";
        } else if (plugged.intValue() == BatteryManager.BATTERY_PLUGGED_USB) {
            powerType = "USB";
        } else if (plugged.intValue() == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            powerType = "wireless";
        } else if (plugged.intValue() == BatteryManager.BATTERY_PLUGGED_DOCK) {
            powerType = "dock";
        } else {
            powerType = null;
        }

        switch (request.expectedStatus) {
            case CONNECTED:
                if (powerType == null) {
                    finish(RoutineStatus.FAILED, "Expected online power supply, found offline power supply.");
                    return;
                }
                String expectedPowerType = request.expectedPowerType;
                // The comparison is an exact, case-sensitive string match against "AC", "USB",
                // "wireless" or "dock". For example, an expected "usb" with a read "USB" fails. A
                // null expected type accepts any online source.
                if (expectedPowerType != null && !Intrinsics.areEqual(expectedPowerType, powerType)) {
                    Log.w(TAG, "Failed to get expected power type, got: " + powerType + ", want: " + request.expectedPowerType);
                    finish(RoutineStatus.FAILED, "Read power type different from expected power type.");
                    return;
                }
                break;
            case DISCONNECTED:
                // Any recognised power type fails a DISCONNECTED expectation.
                if (powerType != null) {
                    finish(RoutineStatus.FAILED, "Expected offline power supply, found online power supply.");
                    return;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Reached only when the read state matches the expectation.
        finish(RoutineStatus.PASSED, "AC Power routine passed.");
    }
}
