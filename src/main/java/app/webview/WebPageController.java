/*
 * Owns the portal's WebView page load and the native bridges it talks to. The constructor builds
 * the telemetry, diagnostics and event bridges around the view model's serviceabilityManager.
 * webView must be set before loadPageWithRetry, which cancels any earlier attempt, loads the
 * portal on the main thread and keeps the new LoadAttemptTask job in loadJob.
 * AssetPageWebViewClient cancels and clears that job once a page starts, and calls injectRawScript
 * for its setup scripts.
 */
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

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import viewmodel.MainViewModel;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

public final class WebPageController {
    public static final String TAG;
    public static final long TIMEOUT;
    public final Context context;
    public final EventBridge eventModule;
    public final TelemetryBridge telemetryModule;
    public final MainViewModel viewModel;
    public final WebOptions options;
    public final CoroutineScope scope;
    /**
     * Job of the latest load attempt; cancelled by the next attempt or when a page starts loading.
     */
    public Job loadJob;
    /**
     * Not set by the constructor; each load attempt dereferences it on the main thread.
     */
    public WebView webView;
    public final DiagnosticsBridge diagnosticsModule;

    static {
        // Resolves to the class's simple name through Kotlin reflection.
        TAG = Reflection.getOrCreateKotlinClass(WebPageController.class).getSimpleName();
        // Milliseconds.
        TIMEOUT = 1500;
    }

    /**
     * Reads the whole raw resource as UTF-8 text in DEFAULT_BUFFER_SIZE chunks, then evaluates it
     * in the WebView without waiting for a result. Any failure, including a missing resource,
     * reaches the caller as the original exception.
     */
    public static final void injectRawScript(WebView webView, Context context, int rawResId) {
        try {
            String jsCode;
            InputStream inputStream = context.getResources().openRawResource(rawResId);
            Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), ConstantsKt.DEFAULT_BUFFER_SIZE);
            try {
                StringWriter stringWriter = new StringWriter();
                char[] buffer = new char[ConstantsKt.DEFAULT_BUFFER_SIZE];
                for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                    stringWriter.write(buffer, 0, read);
                }
                jsCode = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(jsCode, "toString(...)");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, e);
                }
            }
            bufferedReader.close();
            webView.evaluateJavascript(jsCode, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    public WebPageController(Application context, MainViewModel viewModel, WebOptions options, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.viewModel = viewModel;
        this.options = options;
        this.scope = scope;
        ServiceabilityManager serviceabilityManager = viewModel.serviceabilityManager;
        this.telemetryModule = new TelemetryBridge(context, serviceabilityManager);
        this.diagnosticsModule = new DiagnosticsBridge(context, serviceabilityManager);
        // EventBridge also gets this controller.
        this.eventModule = new EventBridge(context, this);
    }

    public final void loadPageWithRetry(int attempt) {
        // Attempts are zero-based, so 0, 1 and 2 run and 3 stops; the log shows attempt 0 as 1/3.
        if (attempt >= 3) {
            Log.e(TAG, "Max retries reached for https://cdn.vendor.example/app/myportal_for_al. Aborting.");
            return;
        }
        Log.i(TAG, "Loading https://cdn.vendor.example/app/myportal_for_al (Attempt " + (attempt + 1) + "/3)");
        // Cancel the previous attempt before starting a new one.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Loads the portal on the main thread (the body of the merged BridgeCall, kind 3).
        BuildersKt.launch(this.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            this.webView.loadUrl("https://cdn.vendor.example/app/myportal_for_al/");
            return Unit.INSTANCE;
        });
        // The main-thread load job is not kept, so only this task is cancelled by a later attempt
        // or a page start.
        this.loadJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAttemptTask(this, attempt));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged and no return value is ever
        // produced.
        throw (T) thrown;
    }
}
