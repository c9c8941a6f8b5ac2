/*
 * Exposes native methods to a WebView page: the page calls call, start, stop or stopAll with a
 * request id and a method name, and the bridge runs the handler registered under that name. Plain
 * handlers live in syncMethods and are launched through BridgeMethods.launchCall. Long-running
 * ones live in continueMethods and are launched through BridgeMethods.launchStream; their Job is
 * kept in jobs under the request id until stop cancels it. respond wraps an id and a data string
 * in a JSON BridgeResponse and passes it to the page's response function. Each name can be
 * registered once per map.
 */
package app.diagnostics;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.extras.ExtraBridge;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

import viewmodel.MainViewModel;

public final class AsusBridge {
    /**
     * Target of respond's evaluateJavascript calls.
     */
    public final WebView webView;
    // Methods answered once through call()
    public final HashMap syncMethods;
    // Long-running methods started through start() and ended through stop()
    public final HashMap continueMethods;
    public final KeyHijacker keyHijacker;
    public final State hijacking;
    // Running jobs of continue methods, keyed by request id
    public final HashMap jobs;

    /**
     * Registers log, the four device info methods (DeviceInfoMethod selectors 0 to 3) and
     * network.testBandwidth, then hands this bridge to the helper objects; UserLoginBridge, for
     * one, registers user.login from its own constructor. A name that is already present throws
     * through rethrow and aborts construction. jobs is assigned last, after every helper has been
     * built.
     */
    public AsusBridge(WebView webView, Context context, ServiceabilityManager serviceabilityManager, MutableState loginRequest, MainViewModel pageFlags) {
        this.webView = webView;
        syncMethods = new HashMap<>();
        continueMethods = new HashMap<>();
        keyHijacker = new KeyHijacker(this);
        hijacking = keyHijacker.getHijacking();
        // params is the raw text from the page, and the string log returns is what this Function2
        // returns.
        registerMethod("log", (Function2) (params, continuation) -> log((String) params));
        registerMethod("device.serial", new DeviceInfoMethod(context, 0));
        registerMethod("device.modelName", new DeviceInfoMethod(context, 1));
        registerMethod("os.version", new DeviceInfoMethod(context, 2));
        registerMethod("app.version", new DeviceInfoMethod(context, 3));
        new DisplayRepository(this, context);
        // Continue methods take params, a callback and a continuation; this one ignores params and
        // passes the callback on to BandwidthTest.
        registerContinueMethod("network.testBandwidth",
                (Function3) (params, callback, continuation) -> BandwidthTest.INSTANCE.runDownloadAndUpload((Function1) callback, (Continuation) continuation));
        // batteryReader is shared with BatteryDiagnostics below, so it has to exist before that
        // helper is built.
        BatteryReader batteryReader = new BatteryReader(this, context, serviceabilityManager);
        new UserLoginBridge(this, loginRequest);
        new ToggleBridge(this, pageFlags);
        new ExtraBridge(this, context);
        new BatteryDiagnostics(this, context, batteryReader);
        jobs = new HashMap<>();
    }

    /**
     * Encodes id and data as a BridgeResponse with Json.Default and runs the page's response
     * function with that JSON as its argument; the result callback of evaluateJavascript is not
     * used. WebView requires this call on the UI thread, and respond does not switch threads.
     */
    public static final void respond(AsusBridge bridge, String id, String data) {
        Json json = Json.Default;
        BridgeResponse response = new BridgeResponse(id, data);
        String encoded = json.encodeToString(BridgeResponse.Companion.serializer(), response);
        bridge.webView.evaluateJavascript("window.asus.response(" + encoded + ")", null);
    }

    /**
     * A duplicate name throws a checked Exception, and rethrow lets it escape without a throws
     * clause. Only syncMethods is checked, so the same name may also sit in continueMethods; call
     * then picks the sync handler and start picks the continue one.
     */
    public final void registerMethod(String name, Function2 method) {
        try {
            if (syncMethods.containsKey(name)) {
                throw new Exception("method " + name + " already registered");
            }
            syncMethods.put(name, method);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same duplicate rule as registerMethod, applied to continueMethods alone.
     */
    public final void registerContinueMethod(String name, Function3 method) {
        try {
            if (continueMethods.containsKey(name)) {
                throw new Exception("method " + name + " already registered");
            }
            continueMethods.put(name, method);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from page JavaScript on the WebView's background thread. A name found in syncMethods
     * is launched together with the id so its result can be sent back. A continue-method name or
     * an unknown name is only logged, and the page gets no response for that id.
     */
    @JavascriptInterface
    public final void call(String id, String methodName, String params) {
        Function2 method = (Function2) syncMethods.get(methodName);
        if (method != null) {
            BridgeMethods.launchCall(this, id, method, params);
        } else if (continueMethods.get(methodName) != null) {
            Log.w("AsusBridge", methodName.concat(" is a continue method. Use start()"));
        } else {
            Log.w("AsusBridge", "unknown method: ".concat(methodName));
        }
    }

    @JavascriptInterface
    public final void start(String id, String methodName, String params) {
        Function3 method = (Function3) continueMethods.get(methodName);
        if (method != null) {
            // launchStream hands back the Job straight away; it is stored under id so that stop
            // can find it.
            Job job = BridgeMethods.launchStream(this, id, method, params);
            try {
                // runBlocking on the main dispatcher makes the map update happen on the main
                // thread and blocks this interface thread until it is done. A repeated id replaces
                // the earlier Job in the map.
                BuildersKt.runBlocking(Dispatchers.getMain(), (scope, continuation) -> jobs.put(id, job));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        } else if (syncMethods.get(methodName) != null) {
            Log.w("AsusBridge", methodName.concat(" is a normal method. Use call()"));
        } else {
            Log.w("AsusBridge", "unknown continueMethods: ".concat(methodName));
        }
    }

    /**
     * Removes and cancels the job for id on the main thread; an unknown or already stopped id does
     * nothing.
     */
    @JavascriptInterface
    public final void stop(String id) {
        try {
            BuildersKt.runBlocking(Dispatchers.getMain(), (scope, continuation) -> {
                Job job = (Job) jobs.remove(id);
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @JavascriptInterface
    public final void stopAll() {
        // stop() removes each id from jobs, so the ids are copied before the loop.
        for (String id : new ArrayList<String>(jobs.keySet())) {
            stop(id);
        }
    }

    /**
     * Writes the page's console line to Logcat. Input must be a JSON array; each element is
     * turned into one console string.
     */
    public final String log(String messageJson) {
        // Strings are logged without their quotes and everything else as JSON text, so ["a", 1,
        // {"b":true}] logs a, 1, {"b":true}. Input that is not a JSON array makes decodeFromString
        // throw.
        Iterable<JsonElement> iterable = (Iterable<JsonElement>) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()), messageJson);
        ArrayList<String> list = new ArrayList<>();
        for (JsonElement element : iterable) {
            if (element instanceof JsonPrimitive && ((JsonPrimitive) element).isString()) {
                list.add(((JsonPrimitive) element).getContent());
            } else {
                list.add(element.toString());
            }
        }
        // Logged at verbose level under the Console tag; the method then returns an empty string
        // as its result.
        Log.v("Console", String.join(", ", list));
        return "";
    }

    /**
     * Throws any Throwable, checked or not, unchanged; the generic T lets it compile without a
     * throws clause. Callers write throw rethrow(...) only to end the branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
