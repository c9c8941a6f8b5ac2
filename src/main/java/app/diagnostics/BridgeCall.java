/*
 * Packs five small suspend bodies into one class, chosen by kind and each tied to a target object:
 * battery info, flipping a page flag, a battery capacity report, loading the support page, and the
 * sound card name. j is the entry point: it builds a fresh instance through t and runs that
 * instance's v, where the work is done. t keeps only target and kind and drops the value it is
 * given, so no body reads the string or scope passed to j.
 */
package app.diagnostics;

import android.webkit.WebView;

import app.diagnostics3.AudioDriverRoutine;
import app.webview.WebPageController;

public final class BridgeCall extends j9.i_2 implements r9.n_2 {
    // Selects which coroutine body this instance runs
    public final int kind;
    public final Object target;

    /**
     * kind must match target's type: 0 is BatteryBridge, 1 ToggleBridge, 2 BatteryCapacityCheck, 3
     * WebPageController and any other value AudioDriverRoutine. A mismatch fails with
     * ClassCastException in t or v.
     */
    public BridgeCall(Object target, h9.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object j(Object value, Object continuation) {
        switch (kind) {
            case 0:
                {
                    String params = (String) value;
                    return ((BridgeCall) t((h9.c_2) continuation, params)).v(d9.b0_2.a);
                }
            case 1:
                {
                    String params = (String) value;
                    ((BridgeCall) t((h9.c_2) continuation, params)).v(d9.b0_2.a);
                    return "";
                }
            case 2:
                {
                    String params = (String) value;
                    return ((BridgeCall) t((h9.c_2) continuation, params)).v(d9.b0_2.a);
                }
            case 3:
                {
                    mc.y_2 scope = (mc.y_2) value;
                    BridgeCall call = (BridgeCall) t((h9.c_2) continuation, scope);
                    // For kind 3, j returns d9.b0_2.a no matter what v gives back.
                    d9.b0_2 unit = d9.b0_2.a;
                    call.v(unit);
                    return unit;
                }
            default:
                {
                    mc.y_2 scope = (mc.y_2) value;
                    return ((BridgeCall) t((h9.c_2) continuation, scope)).v(d9.b0_2.a);
                }
        }
    }

    @Override
    public final h9.c_2 t(h9.c_2 continuation, Object value) {
        switch (kind) {
            case 0:
                return new BridgeCall((BatteryBridge) target, continuation, 0);
            case 1:
                return new BridgeCall((ToggleBridge) target, continuation, 1);
            case 2:
                return new BridgeCall((BatteryCapacityCheck) target, continuation, 2);
            case 3:
                return new BridgeCall((WebPageController) target, continuation, 3);
            default:
                return new BridgeCall((AudioDriverRoutine) target, continuation, 4);
        }
    }

    @Override
    public final Object v(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    d9.a_2.f(result);
                    dd.d_2 json = dd.d_2.d;
                    BatteryBridge bridge = (BatteryBridge) target;
                    // registerReceiver with a null receiver returns the current sticky intent that
                    // matches BATTERY_FILTER without registering anything; toDisplayInfo turns
                    // that intent into a BatteryDisplayInfo.
                    BatteryDisplayInfo info = bridge.toDisplayInfo(bridge.context.registerReceiver(null, BatteryBridge.BATTERY_FILTER));
                    return json.b(BatteryDisplayInfo.Companion.serializer(), info);
                }
            case 1:
                {
                    d9.a_2.f(result);
                    pc.m0_2 flag = (pc.m0_2) ((ToggleBridge) target).pageFlags.flag;
                    // Reads the flag's current Boolean, negates it and passes the result to the
                    // flag's h, so each call flips the flag from true to false or back.
                    Boolean toggled = !(Boolean) flag.getValue();
                    flag.h(null, toggled);
                    return "";
                }
            case 2:
                d9.a_2.f(result);
                // Returns whatever report holds at this moment; nothing here waits for a new
                // value.
                return (String) ((BatteryCapacityCheck) target).report.getValue();
            case 3:
                {
                    d9.a_2.f(result);
                    WebView webView = ((WebPageController) target).webView;
                    // Sends the controller's WebView to a fixed support page; WebView needs this
                    // call on the UI thread.
                    webView.loadUrl("https://downloads.example/app/support_portal");
                    return d9.b0_2.a;
                }
            default:
                d9.a_2.f(result);
                // The manager is asked for the name on every call; nothing is cached.
                return ((AudioDriverRoutine) target).manager.getSoundCardName();
        }
    }
}
