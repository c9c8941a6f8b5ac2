/*
 * Starts diagnostic routines from a fixed set of types and keeps each started routine under a
 * numeric id. runRoutine checks the type against supportedRoutines, takes the next id, records the
 * routine and then calls execute. toUpdateResponse copies one routine's state into an update
 * response.
 */
package diagnostics;

import android.content.Context;
import android.util.Log;

import com.peldetix.diag.models.diagnostics.GetRoutineUpdateResponse;
import com.peldetix.diag.models.diagnostics.RunRoutineResponse;
import com.peldetix.diag.models.diagnostics.routines.AudioDriverRoutineResult;
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryChargeRoutineResult;
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryDischargeRoutineResult;
import com.peldetix.diag.models.diagnostics.routines.battery.BatteryHealthRoutineResult;
import com.peldetix.diag.models.diagnostics.routines.sensor.SensitiveSensorRoutineResult;

import app.diagnostics3.DiagnosticRoutine;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

public final class RoutineManager {
    public static final String TAG;
    public final JsonAdapter audioDriverAdapter;
    public final JsonAdapter batteryChargeAdapter;
    public final JsonAdapter batteryDischargeAdapter;
    public final JsonAdapter batteryHealthAdapter;
    public final Context context;
    /**
     * Starts at 1 and grows by one for each supported run, so 0 is never handed out as an id and
     * serves as the id of an UNSUPPORTED response.
     */
    public long nextRoutineId;
    /**
     * Maps each Long id to its DiagnosticRoutine and iterates in start order.
     */
    public final LinkedHashMap routines;
    public final JsonAdapter sensitiveSensorAdapter;
    public final ServiceabilityManager serviceabilityManager;
    /**
     * Twelve allowed types, and runRoutine refuses any other RoutineType.
     */
    public final ArrayList supportedRoutines;

    static {
        TAG = RoutineManager.class.getSimpleName();
    }

    public RoutineManager(Context context, ServiceabilityManager serviceabilityManager) {
        // A null context or serviceabilityManager fails here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceabilityManager, "serviceabilityManager");
        this.context = context;
        this.serviceabilityManager = serviceabilityManager;
        this.nextRoutineId = 1L;
        this.routines = new LinkedHashMap();
        this.supportedRoutines = CollectionsKt.arrayListOf(new RoutineType[]{RoutineType.AC_POWER, RoutineType.AUDIO_DRIVER, RoutineType.BATTERY_CAPACITY, RoutineType.BATTERY_CHARGE, RoutineType.BATTERY_DISCHARGE, RoutineType.BATTERY_HEALTH, RoutineType.DNS_RESOLUTION, RoutineType.DNS_RESOLVER_PRESENT, RoutineType.GATEWAY_CAN_BE_PINGED, RoutineType.LAN_CONNECTIVITY, RoutineType.SENSITIVE_SENSOR, RoutineType.SIGNAL_STRENGTH});
        Moshi adapterFactory = new Moshi.Builder().build();
        // The adapters are built once for each manager and share one Moshi.
        this.audioDriverAdapter = adapterFactory.adapter(AudioDriverRoutineResult.class);
        this.batteryChargeAdapter = adapterFactory.adapter(BatteryChargeRoutineResult.class);
        this.batteryDischargeAdapter = adapterFactory.adapter(BatteryDischargeRoutineResult.class);
        this.batteryHealthAdapter = adapterFactory.adapter(BatteryHealthRoutineResult.class);
        this.sensitiveSensorAdapter = adapterFactory.adapter(SensitiveSensorRoutineResult.class);
    }

    public final RunRoutineResponse runRoutine(RoutineType routineType, DiagnosticRoutine diagnosticRoutine) throws SocketException {
        // A refused type leaves nextRoutineId and routines unchanged, and the log line shows the
        // routine rather than its type.
        if (!this.supportedRoutines.contains(routineType)) {
            Log.e(TAG, "Failed to run unsupported routine: " + diagnosticRoutine);
            return new RunRoutineResponse(0L, RoutineStatus.UNSUPPORTED);
        }
        // Example: with nextRoutineId at 1, this run gets id 1, the counter moves to 2, and the
        // response reports id 1 with RUNNING.
        long id = this.nextRoutineId;
        this.nextRoutineId = 1 + id;
        // The routine is stored before execute runs, so if execute throws, the id stays used and
        // the routine stays in the map.
        this.routines.put(id, diagnosticRoutine);
        diagnosticRoutine.execute();
        return new RunRoutineResponse(id, RoutineStatus.RUNNING);
    }

    /**
     * Static, and reads only the routine's fields and describe(), so it needs no manager state.
     */
    public static GetRoutineUpdateResponse toUpdateResponse(DiagnosticRoutine diagnosticRoutine) {
        return new GetRoutineUpdateResponse(diagnosticRoutine.progress, diagnosticRoutine.describe(), diagnosticRoutine.status, diagnosticRoutine.statusMessage, diagnosticRoutine.resultCallback);
    }
}
