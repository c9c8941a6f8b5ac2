package app.diagnostics;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.extras.ExtraBridge;
import app.text.Strings;
import app.webview.WebPageFlags;

import i0.m1_2;

import java.util.HashMap;
import java.util.Set;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

/**
 * Routes JavaScript calls from the WebView to registered Kotlin functions and replies through
 * window.asus.response.
 */
public final class AsusBridge {
    public final WebView webView;
    // Methods answered once through call()
    public final HashMap syncMethods;
    // Long-running methods started through start() and ended through stop()
    public final HashMap continueMethods;
    public final BridgeState bridgeState;
    public final m1_2 state;
    // Running jobs of continue methods, keyed by request id
    public final HashMap jobs;

    /**
     * Each helper bridge registers its methods in the constructor, so a name reused across helpers
     * throws here during construction.
     */
    public AsusBridge(WebView webView, Context context, ServiceabilityManager serviceabilityManager, i0.d1_2 loginRequest, WebPageFlags pageFlags) {
        this.webView = webView;
        syncMethods = new HashMap<>();
        continueMethods = new HashMap<>();
        bridgeState = new BridgeState(this);
        state = bridgeState.state;
        registerMethod("log", new BridgeFunctionReference(2, this, AsusBridge.class, "log", "log(Ljava/lang/String;)Ljava/lang/String;", 4, 0));
        registerMethod("device.serial", new DeviceInfoMethod(2, null, 0));
        registerMethod("device.modelName", new DeviceInfoMethod(2, null, 1));
        registerMethod("os.version", new DeviceInfoMethod(2, null, 2));
        registerMethod("app.version", new DeviceInfoMethod(2, null, 3));
        new DisplayRepository(this, context);
        App app = new App();
        registerContinueMethod("network.testBandwidth",
                new gd.d_2(3, app, App.class, "speedTest",
                "speedTest(Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0, 5));
        BatteryBridge batteryBridge = new BatteryBridge(this, context, serviceabilityManager);
        new UserLoginBridge(this, loginRequest);
        new ToggleBridge(this, pageFlags);
        new ExtraBridge(this, context);
        new BatteryCapacityCheck(this, context, batteryBridge);
        // jobs is created last, after all registrations; nothing registered above may touch it
        // during construction.
        jobs = new HashMap<>();
    }

    /**
     * The reply is JSON-encoded before being spliced into the script, so quotes in data cannot
     * break the call expression.
     */
    public static final void respond(AsusBridge bridge, String id, String data) {
        dd.d_2 json = dd.d_2.d;
        BridgeResponse response = new BridgeResponse(id, data);
        String encoded = json.b(BridgeResponse.Companion.serializer(), response);
        bridge.webView.evaluateJavascript("window.asus.response(" + encoded + ")", null);
    }

    /**
     * Names are unique per table only; the same name could exist in both the sync and continue
     * tables.
     */
    public final void registerMethod(String name, r9.n_2 method) {
        try {
            HashMap syncMethods = this.syncMethods;
            if (syncMethods.containsKey(name)) {
                throw new Exception(Strings.concat("method ", name, " already registered"));
            }
            syncMethods.put(name, method);
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, even though registration declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    public final void registerContinueMethod(String name, r9.o_2 method) {
        try {
            HashMap continueMethods = this.continueMethods;
            if (continueMethods.containsKey(name)) {
                throw new Exception(Strings.concat("method ", name, " already registered"));
            }
            continueMethods.put(name, method);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @JavascriptInterface
    public final void call(String id, String methodName, String params) {
        r9.n_2 method = (r9.n_2) syncMethods.get(methodName);
        if (method != null) {
            mc.a0_2.v(mc.a0_2.e(), null, new androidx.lifecycle.l0_2(this, id, method, params, null, 1), 3);
        } else if (continueMethods.get(methodName) != null) {
            Log.w("AsusBridge", methodName.concat(" is a continue method. Use start()"));
        } else {
            Log.w("AsusBridge", "unknown method: ".concat(methodName));
        }
    }

    @JavascriptInterface
    public final void start(String id, String methodName, String params) {
        r9.o_2 method = (r9.o_2) continueMethods.get(methodName);
        if (method != null) {
            // The job is stored under the request id on another coroutine so stop() can find and
            // cancel it later.
            mc.d0_2 job = mc.a0_2.v(mc.a0_2.e(), null, new androidx.lifecycle.j0_2(method, params, this, id, null, 2), 3);
            mc.a0_2.z(rc.m_2.a, new JobCoroutine(this, id, job, null, 0));
        } else if (syncMethods.get(methodName) != null) {
            Log.w("AsusBridge", methodName.concat(" is a normal method. Use call()"));
        } else {
            Log.w("AsusBridge", "unknown continueMethods: ".concat(methodName));
        }
    }

    @JavascriptInterface
    public final void stop(String id) {
        tc.e_2 dispatcher = mc.k0_2.a;
        mc.a0_2.z(rc.m_2.a, new BridgeCoroutine(this, id, null, 0));
    }

    @JavascriptInterface
    public final void stopAll() {
        Set keySet = jobs.keySet();
        for (String id : (Set<String>) keySet) {
            stop(id);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
