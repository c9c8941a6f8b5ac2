package app.diagnostics2;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.diagnostics3.AcPowerRoutine;
import app.diagnostics3.AudioDriverRoutine;
import app.diagnostics3.DiagnosticRoutine;

import app.diagnostics4.BatteryCapacityRoutine;
import app.diagnostics4.BatteryHealthRoutine;
import app.diagnostics4.BatteryRoutine;

import app.netcheck.DnsResolutionCheck;
import app.netcheck.GatewayPingRoutine;
import app.netcheck.NetworkPresenceCheck;
import app.netcheck.SignalStrengthRoutine;

import app.sensor.SensorRoutine;

import com.peldetix.diag.models.diagnostics.GetAvailableRoutinesResponse;
import com.peldetix.diag.models.diagnostics.GetRoutineUpdateRequest;
import com.peldetix.diag.models.diagnostics.GetRoutineUpdateResponse;
import com.peldetix.diag.models.diagnostics.RunAcPowerRoutineRequest;
import com.peldetix.diag.models.diagnostics.RunBatteryChargeRoutineRequest;
import com.peldetix.diag.models.diagnostics.RunBatteryDischargeRoutineRequest;
import com.peldetix.diag.models.diagnostics.RunBluetoothPairingRoutineRequest;
import com.peldetix.diag.models.diagnostics.RunBluetoothScanningRoutineRequest;
import com.peldetix.diag.models.diagnostics.RunCpuRoutineRequest;
import com.peldetix.diag.models.diagnostics.RunDiskReadRequest;
import com.peldetix.diag.models.diagnostics.RunNvmeSelfTestRequest;
import com.peldetix.diag.models.diagnostics.RunPowerButtonRequest;
import com.peldetix.diag.models.diagnostics.RunRoutineResponse;
import com.peldetix.diag.models.diagnostics.RunSmartctlCheckRequest;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.SocketException;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import diagnostics.RoutineCommand;
import diagnostics.RoutineManager;
import diagnostics.RoutineStatus;
import diagnostics.RoutineType;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

/**
 * A JavaScript interface that allows web content to run diagnostic routines and get the status of
 * the currently running and previously run routines.
 */
public final class DiagnosticsBridge {

    public static final String TAG = DiagnosticsBridge.class.getSimpleName();

    /**
     * This response is shared by every failed call and has routine ID 0, so callers cannot tell
     * failures apart by ID.
     */
    public static final RunRoutineResponse FAILED_RESPONSE =
            new RunRoutineResponse(0L, RoutineStatus.FAILED_TO_START);

    public final JsonAdapter availableRoutinesAdapter;
    public final JsonAdapter routineUpdateResponseAdapter;
    public final JsonAdapter runRoutineResponseAdapter;
    public final JsonAdapter routineUpdateRequestAdapter;
    public final JsonAdapter acPowerRequestAdapter;
    public final JsonAdapter batteryChargeRequestAdapter;
    public final JsonAdapter batteryDischargeRequestAdapter;
    public final JsonAdapter bluetoothPairingRequestAdapter;
    public final JsonAdapter bluetoothScanningRequestAdapter;
    public final JsonAdapter cpuRequestAdapter;
    public final JsonAdapter diskReadRequestAdapter;
    public final JsonAdapter nvmeSelfTestRequestAdapter;
    public final JsonAdapter powerButtonRequestAdapter;
    public final JsonAdapter smartctlCheckRequestAdapter;

    public final RoutineManager routineManager;

    public DiagnosticsBridge(Context context, ServiceabilityManager serviceabilityManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceabilityManager, "serviceabilityManager");
        this.routineManager = new RoutineManager(context, serviceabilityManager);
        // One factory builds every adapter, so requests and responses all share the same JSON
        // settings.
        Moshi adapterFactory = new Moshi.Builder().build();
        this.availableRoutinesAdapter =
                adapterFactory.adapter(GetAvailableRoutinesResponse.class);
        this.routineUpdateResponseAdapter =
                adapterFactory.adapter(GetRoutineUpdateResponse.class);
        this.runRoutineResponseAdapter =
                adapterFactory.adapter(RunRoutineResponse.class);
        this.routineUpdateRequestAdapter =
                adapterFactory.adapter(GetRoutineUpdateRequest.class);
        this.acPowerRequestAdapter =
                adapterFactory.adapter(RunAcPowerRoutineRequest.class);
        this.batteryChargeRequestAdapter =
                adapterFactory.adapter(RunBatteryChargeRoutineRequest.class);
        this.batteryDischargeRequestAdapter =
                adapterFactory.adapter(RunBatteryDischargeRoutineRequest.class);
        this.bluetoothPairingRequestAdapter =
                adapterFactory.adapter(RunBluetoothPairingRoutineRequest.class);
        this.bluetoothScanningRequestAdapter =
                adapterFactory.adapter(RunBluetoothScanningRoutineRequest.class);
        this.cpuRequestAdapter =
                adapterFactory.adapter(RunCpuRoutineRequest.class);
        this.diskReadRequestAdapter =
                adapterFactory.adapter(RunDiskReadRequest.class);
        this.nvmeSelfTestRequestAdapter =
                adapterFactory.adapter(RunNvmeSelfTestRequest.class);
        this.powerButtonRequestAdapter =
                adapterFactory.adapter(RunPowerButtonRequest.class);
        this.smartctlCheckRequestAdapter =
                adapterFactory.adapter(RunSmartctlCheckRequest.class);
    }

    /**
     * The parsed value is thrown away; this only logs bad input, and the CPU routines that call it
     * fail to start either way.
     */
    public final void parseCpuRoutineRequest(String requestString) {
        try {
            RunCpuRoutineRequest parsed =
                    (RunCpuRoutineRequest) this.cpuRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(
                    TAG,
                    "Failed to parse RunCpuRoutineRequest: " + requestString,
                    e);
        }
    }

    /** Gets the available routines. */
    @JavascriptInterface
    public final String getAvailableRoutines() {
        // The response wraps the manager's own collection, so it reflects whatever routines are
        // registered when the call is made.
        GetAvailableRoutinesResponse response = new GetAvailableRoutinesResponse(this.routineManager.supportedRoutines);
        return this.availableRoutinesAdapter.toJson(response);
    }

    /**
     * Gets the status of a routine.
     *
     * <p>Can also be used to cancel/stop the routine, remove the routine from the table, and resume
     * the routine.
     *
     * @param requestString - A [GetRoutineUpdateRequest] containing a routine ID and a command.
     * @return A [GetRoutineUpdateResponse] for the routine, or a [RunRoutineResponse] with an error
     *     status if the request can't be parsed.
     */
    @JavascriptInterface
    public final String getRoutineUpdate(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        // This stays null when parsing fails, and the null check below then turns that into an
        // ERROR response.
        GetRoutineUpdateRequest parsed = null;
        try {
            parsed = (GetRoutineUpdateRequest) this.routineUpdateRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(
                    TAG, "Failed to parse GetRoutineUpdateRequest: " + requestString, e);
        }
        if (parsed == null) {
            // A parse failure is reported as a RunRoutineResponse rather than a
            // GetRoutineUpdateResponse, so callers must accept either shape.
            return this.runRoutineResponseAdapter.toJson(new RunRoutineResponse(0L, RoutineStatus.ERROR));
        }
        LinkedHashMap routines = this.routineManager.routines;
        long routineId = parsed.id;
        // Routines are keyed by their long ID, so an unknown or already removed ID falls into the
        // error branch below.
        DiagnosticRoutine routine = (DiagnosticRoutine) routines.get(routineId);
        GetRoutineUpdateResponse response;
        if (routine == null) {
            Log.e(RoutineManager.TAG, "Failed to find routine, ID: " + routineId);
            // An unknown ID still returns an update response, carrying ID 0, an empty name and
            // ERROR status, rather than throwing.
            response = new GetRoutineUpdateResponse(0L, "", RoutineStatus.ERROR, "Specified routine does not exist.", null);
        } else {
            RoutineCommand command = parsed.command;
            switch (command) {
                case STATUS:
                    response = RoutineManager.toUpdateResponse(routine);
                    break;
                case CANCEL:
                    routine.stop();
                    response = RoutineManager.toUpdateResponse(routine);
                    break;
                // The routine is cancelled before it is dropped from the table so it does not keep
                // running with no way left to reach it.
                case REMOVE:
                    routine.stop();
                    response = RoutineManager.toUpdateResponse(routine);
                    // The status is overwritten after the snapshot, so the caller sees REMOVED
                    // instead of the cancelled state.
                    response.status = RoutineStatus.REMOVED;
                    // After removal, any later request for this ID hits the missing-routine
                    // branch.
                    routines.remove(Long.valueOf(routineId));
                    break;
                case RESUME:
                    routine.reset();
                    response = RoutineManager.toUpdateResponse(routine);
                    break;
                default:
                    // Every RoutineCommand value is handled above, so this branch is reached only
                    // if a new command is added without a case.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return this.routineUpdateResponseAdapter.toJson(response);
    }

    /**
     * Runs AC power routine.
     *
     * @param requestString – A [RunAcPowerRoutineRequest] containing config information for the ac
     *     power routine.
     * @return A [RunRoutineResponse] containing the routine ID and the routine's status.
     */
    @JavascriptInterface
    public final String runAcPowerRoutine(String requestString) throws SocketException {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        RunAcPowerRoutineRequest parsed = null;
        try {
            parsed = (RunAcPowerRoutineRequest) this.acPowerRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Failed to parse RunAcPowerRoutineRequest: " + requestString, e);
        }
        // A request that fails to parse starts no routine and returns the shared failed-to-start
        // response.
        return parsed != null
                ? this.runRoutineResponseAdapter.toJson(this.routineManager.runRoutine(RoutineType.AC_POWER,
                        new AcPowerRoutine(this.routineManager.context, parsed)))
                : this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Runs audio driver routine.
     *
     * @return A [RunRoutineResponse] containing the routine ID and the routine's status.
     */
    @JavascriptInterface
    public final String runAudioDriverRoutine() throws SocketException {
        // This routine takes no request, so it always goes to the manager and never uses the
        // shared failure response.
        return this.runRoutineResponseAdapter.toJson(this.routineManager.runRoutine(RoutineType.AUDIO_DRIVER,
                new AudioDriverRoutine(this.routineManager.serviceabilityManager,
                        this.routineManager.audioDriverAdapter)));
    }

    /**
     * Runs battery capacity routine.
     *
     * @return A [RunRoutineResponse] containing the routine ID and the routine's status.
     */
    @JavascriptInterface
    public final String runBatteryCapacityRoutine() throws SocketException {
        RunRoutineResponse response = this.routineManager.runRoutine(RoutineType.BATTERY_CAPACITY,
                new BatteryCapacityRoutine(this.routineManager.serviceabilityManager));
        return this.runRoutineResponseAdapter.toJson(response);
    }

    /**
     * Runs battery charge routine.
     *
     * @param requestString – A [RunBatteryChargeRoutineRequest] containing config information for
     *     the battery charge routine.
     * @return A [RunRoutineResponse] containing the routine ID and the routine's status.
     */
    @JavascriptInterface
    public final String runBatteryChargeRoutine(String requestString) throws SocketException {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        RunBatteryChargeRoutineRequest parsed = null;
        try {
            parsed = (RunBatteryChargeRoutineRequest) this.batteryChargeRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(
                    TAG,
                    "Failed to parse RunBatteryChargeRoutineRequest: " + requestString,
                    e);
        }
        // Charge and discharge both build a BatteryRoutine; the two differ only in routine type,
        // request class and result adapter.
        return parsed != null
                ? this.runRoutineResponseAdapter.toJson(this.routineManager.runRoutine(RoutineType.BATTERY_CHARGE,
                        new BatteryRoutine(this.routineManager.context, parsed,
                                this.routineManager.batteryChargeAdapter)))
                : this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Runs a battery discharge routine.
     *
     * @param requestString – A [RunBatteryDischargeRoutineRequest] containing config information for
     *     the battery discharge routine.
     * @return A [RunRoutineResponse] containing the routine ID and the routine's status.
     */
    @JavascriptInterface
    public final String runBatteryDischargeRoutine(String requestString) throws SocketException {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        RunBatteryDischargeRoutineRequest parsed = null;
        try {
            parsed = (RunBatteryDischargeRoutineRequest) this.batteryDischargeRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(
                    TAG,
                    "Failed to parse RunBatteryDischargeRoutineRequest: " + requestString,
                    e);
        }
        // This passes the discharge result adapter; swapping it with the charge one would encode
        // results with the wrong model.
        return parsed != null
                ? this.runRoutineResponseAdapter.toJson(this.routineManager.runRoutine(RoutineType.BATTERY_DISCHARGE,
                        new BatteryRoutine(this.routineManager.context, parsed,
                                this.routineManager.batteryDischargeAdapter)))
                : this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Runs a battery health routine.
     *
     * @return A [RunRoutineResponse] containing the routine ID and the routine's status.
     */
    @JavascriptInterface
    public final String runBatteryHealthRoutine() throws SocketException {
        return this.runRoutineResponseAdapter.toJson(this.routineManager.runRoutine(RoutineType.BATTERY_HEALTH,
                new BatteryHealthRoutine(this.routineManager.context, this.routineManager.serviceabilityManager,
                        this.routineManager.batteryHealthAdapter)));
    }

    /**
     * Bluetooth discovery routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runBluetoothDiscoveryRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Bluetooth pairing routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunBluetoothPairingRoutineRequest] containing config information for
     *     the Bluetooth pairing routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runBluetoothPairingRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        try {
            // The request is parsed only so bad input gets logged; the result is not used and no
            // routine is started.
            RunBluetoothPairingRoutineRequest parsed = (RunBluetoothPairingRoutineRequest) this.bluetoothPairingRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(
                    TAG,
                    "Failed to parse RunBluetoothPairingRoutineRequest: " + requestString,
                    e);
        }
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Bluetooth power routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runBluetoothPowerRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Bluetooth scanning routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunBluetoothScanningRoutineRequest] containing config information for
     *     the Bluetooth scanning routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runBluetoothScanningRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        try {
            RunBluetoothScanningRoutineRequest parsed = (RunBluetoothScanningRoutineRequest) this.bluetoothScanningRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(
                    TAG,
                    "Failed to parse RunBluetoothScanningRoutineRequest: " + requestString,
                    e);
        }
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * CPU cache routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunCpuRoutineRequest] containing config information for the CPU
     *     cache routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runCpuCacheRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        // The null check is done here before the shared parse helper runs; the helper just logs
        // bad input.
        parseCpuRoutineRequest(requestString);
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * CPU floating point routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunCpuRoutineRequest] containing config information for
     *     the CPU floating point routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runCpuFloatingPointAccuracy(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        parseCpuRoutineRequest(requestString);
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * CPU prime search routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunCpuRoutineRequest] containing config information for
     *     the CPU prime search routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runCpuPrimeSearchRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        parseCpuRoutineRequest(requestString);
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * CPU stress routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunCpuRoutineRequest] containing config information for the CPU
     *     stress routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runCpuStressRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        parseCpuRoutineRequest(requestString);
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Disk read routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunDiskReadRequest] containing config information for the disk
     *     read routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runDiskReadRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        try {
            RunDiskReadRequest parsed = (RunDiskReadRequest) this.diskReadRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Failed to parse RunDiskReadRequest: " + requestString, e);
        }
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Runs a DNS resolution check routine.
     */
    @JavascriptInterface
    public final String runDnsResolutionRoutine() throws SocketException {
        RunRoutineResponse response = this.routineManager.runRoutine(RoutineType.DNS_RESOLUTION,
                new DnsResolutionCheck(this.routineManager.context));
        return this.runRoutineResponseAdapter.toJson(response);
    }

    /**
     * Runs a DNS Resolver present check routine.
     */
    @JavascriptInterface
    public final String runDnsResolverPresentRoutine() throws SocketException {
        // NetworkPresenceCheck with argument 0 is used for the DNS resolver check; LAN
        // connectivity uses the same class with 1.
        RunRoutineResponse response = this.routineManager.runRoutine(RoutineType.DNS_RESOLVER_PRESENT,
                new NetworkPresenceCheck(this.routineManager.context, 0));
        return this.runRoutineResponseAdapter.toJson(response);
    }

    /**
     * EMMC lifetime routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runEmmcLifetimeRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Fan routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runFanRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Fingerprint alive routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runFingerprintAliveRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Runs a gateway ping routine.
     */
    @JavascriptInterface
    public final String runGatewayCanBePingedRoutine() throws SocketException {
        RunRoutineResponse response = this.routineManager.runRoutine(RoutineType.GATEWAY_CAN_BE_PINGED,
                new GatewayPingRoutine(this.routineManager.context));
        return this.runRoutineResponseAdapter.toJson(response);
    }

    /**
     * Runs a LAN connectivity check routine.
     */
    @JavascriptInterface
    public final String runLanConnectivityRoutine() throws SocketException {
        // The argument 1 is what sets this check apart from the DNS resolver present check, which
        // passes 0.
        RunRoutineResponse response = this.routineManager.runRoutine(RoutineType.LAN_CONNECTIVITY,
                new NetworkPresenceCheck(this.routineManager.context, 1));
        return this.runRoutineResponseAdapter.toJson(response);
    }

    /**
     * Memory routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runMemoryRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * NVMe self-test routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunNvmeSelfTestRequest] containing config information for the NVMe
     *     self-test routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runNvmeSelfTestRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        try {
            RunNvmeSelfTestRequest parsed = (RunNvmeSelfTestRequest) this.nvmeSelfTestRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Failed to parse RunNvmeSelfTestRequest: " + requestString, e);
        }
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Power button routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunPowerButtonRequest] containing config information for the
     *     power button routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runPowerButtonRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        try {
            RunPowerButtonRequest parsed = (RunPowerButtonRequest) this.powerButtonRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Failed to parse RunPowerButtonRequest: " + requestString, e);
        }
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * Runs a sensitive sensor routine.
     */
    @JavascriptInterface
    public final String runSensitiveSensorRoutine() throws SocketException {
        return this.runRoutineResponseAdapter.toJson(this.routineManager.runRoutine(RoutineType.SENSITIVE_SENSOR,
                new SensorRoutine(this.routineManager.context,
                        this.routineManager.sensitiveSensorAdapter)));
    }

    /**
     * Runs a signal strength check routine.
     */
    @JavascriptInterface
    public final String runSignalStrengthRoutine() throws SocketException {
        RunRoutineResponse response = this.routineManager.runRoutine(RoutineType.SIGNAL_STRENGTH,
                new SignalStrengthRoutine(this.routineManager.context));
        return this.runRoutineResponseAdapter.toJson(response);
    }

    /**
     * Smartctl Check routine; parses the request and always reports a failure to start.
     *
     * @param requestString – A [RunSmartctlCheckRequest] containing config information for the
     *     Smartctl Check routine.
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runSmartctlCheckRoutine(String requestString) {
        Intrinsics.checkNotNullParameter(requestString, "requestString");
        try {
            RunSmartctlCheckRequest parsed = (RunSmartctlCheckRequest) this.smartctlCheckRequestAdapter.fromJson(requestString);
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Failed to parse RunSmartctlCheckRequest: " + requestString, e);
        }
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }

    /**
     * UFS lifetime routine; not supported, always reports a failure to start.
     *
     * @return A [RunRoutineResponse] with a failed-to-start status.
     */
    @JavascriptInterface
    public final String runUfsLifetimeRoutine() {
        return this.runRoutineResponseAdapter.toJson(FAILED_RESPONSE);
    }
}
