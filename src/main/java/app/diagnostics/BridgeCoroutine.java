/*
 * Holds two suspend bodies chosen by kind, each with a target and one extra argument. Kind 0
 * removes the job stored under a request id in the bridge's jobs map and calls f(null) on it, the
 * same removal the bridge's own stop performs. Kind 1 points a WebView at the support page and
 * resets a page controller's state to 0. As in BridgeCall, j builds a fresh copy through t, runs
 * its v, and returns d9.b0_2.a for both kinds.
 */
package app.diagnostics;

import android.webkit.WebView;

import app.webview.WebPageController;
import app.webview.WebPageHolder;

public final class BridgeCoroutine extends j9.i_2 implements r9.n_2 {
    // Selects which coroutine body this instance runs
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * For kind 0 the target is the bridge and the argument is the request id String; for any other
     * kind the target is a WebView and the argument a WebPageHolder. Other pairings fail with
     * ClassCastException in t or v.
     */
    public BridgeCoroutine(Object target, Object argument, h9.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        int kind = this.kind;
        mc.y_2 coroutineScope = (mc.y_2) scope;
        h9.c_2 cont = (h9.c_2) continuation;
        switch (kind) {
            case 0:
                {
                    BridgeCoroutine coroutine = (BridgeCoroutine) t(cont, coroutineScope);
                    d9.b0_2 unit = d9.b0_2.a;
                    coroutine.v(unit);
                    return unit;
                }
            default:
                {
                    BridgeCoroutine coroutine = (BridgeCoroutine) t(cont, coroutineScope);
                    d9.b0_2 unit = d9.b0_2.a;
                    coroutine.v(unit);
                    return unit;
                }
        }
    }

    @Override
    public final h9.c_2 t(h9.c_2 continuation, Object value) {
        switch (kind) {
            case 0:
                return new BridgeCoroutine((AsusBridge) target, (String) argument, continuation, 0);
            default:
                return new BridgeCoroutine((WebView) target, (WebPageHolder) argument, continuation, 1);
        }
    }

    @Override
    public final Object v(Object result) {
        int kind = this.kind;
        d9.b0_2 unit = d9.b0_2.a;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    d9.a_2.f(result);
                    // An id that was already stopped or never started gives null, and nothing else
                    // happens.
                    mc.a1_2 job = (mc.a1_2) ((AsusBridge) target).jobs.remove((String) argument);
                    if (job != null) {
                        job.f(null);
                    }
                    return unit;
                }
            default:
                {
                    d9.a_2.f(result);
                    ((WebView) target).loadUrl("https://downloads.example/app/support_portal");
                    WebPageController controller = ((WebPageHolder) argument).controller;
                    String tag = WebPageController.TAG;
                    controller.setState(0);
                    return unit;
                }
        }
    }
}
