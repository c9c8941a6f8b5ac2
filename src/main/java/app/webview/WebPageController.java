package app.webview;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import app.diagnostics2.DiagnosticsBridge;
import app.diagnostics2.EventBridge;
import app.diagnostics2.TelemetryBridge;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;

import l2.q_2;
import mc.a0_2;
import mc.d0_2;
import mc.h1_2;
import mc.k0_2;

import rc.m_2;

import s9.i_2;
import s9.s_2;

import scopes.AppScope;
import app.diagnostics.BridgeCall;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

public final class WebPageController {
    public static final String TAG;
    public static final long TIMEOUT;
    public final Context context;
    public final EventBridge bridgeModule;
    public final TelemetryBridge telemetryModule;
    public final WebConfig config;
    public final WebOptions options;
    public final AppScope scope;
    public d0_2 loadJob;
    public WebView webView;
    public final DiagnosticsBridge diagnosticsModule;

    static {
        TAG = s_2.a.b(WebPageController.class).d();
        int i = kc.a_2.i;
        TIMEOUT = kc.g_2.l(1500, kc.c_2.MILLISECONDS);
    }

    public static final void injectRawScript(WebView webView, Context context, int rawResId) {
        try {
            String jsCode;
            InputStream inputStream = context.getResources().openRawResource(rawResId);
            i_2.d(inputStream, "openRawResource(...)");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, jc.a_2.a), 8192);
            try {
                StringWriter stringWriter = new StringWriter();
                char[] buffer = new char[8192];
                for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                    stringWriter.write(buffer, 0, read);
                }
                jsCode = stringWriter.toString();
                i_2.d(jsCode, "toString(...)");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    q_2.i(bufferedReader, e);
                }
            }
            bufferedReader.close();
            webView.evaluateJavascript(jsCode, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    public WebPageController(Application context, WebConfig config, WebOptions options, AppScope scope) {
        i_2.e(context, "context");
        this.context = context;
        this.config = config;
        this.options = options;
        this.scope = scope;
        ServiceabilityManager serviceabilityManager = config.serviceabilityManager;
        this.telemetryModule = new TelemetryBridge(context, serviceabilityManager);
        this.diagnosticsModule = new DiagnosticsBridge(context, serviceabilityManager);
        this.bridgeModule = new EventBridge(context, this);
    }

    public final void loadPageWithRetry(int i) {
        if (i >= 3) {
            Log.e(TAG, "Max retries reached for https://cdn.vendor.example/app/myportal_for_al. Aborting.");
            return;
        }
        Log.i(TAG, "Loading https://cdn.vendor.example/app/myportal_for_al (Attempt " + (i + 1) + "/3)");
        // Cancel the previous attempt before starting a new one.
        h1_2 job = this.loadJob;
        if (job != null) {
            job.f(null);
        }
        tc.e_2 scheduler = k0_2.a;
        a0_2.v(this.scope, m_2.a, new BridgeCall(this, null, 3), 2);
        this.loadJob = a0_2.v(this.scope, null, new LoadAttemptTask(this, i, null), 3);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
