package app.screen;

import android.util.Log;
import android.webkit.WebView;

import app.diagnostics.BridgeCoroutine;
import app.options.DeveloperOptions;
import app.webview.AppViewModel;

import d9.b0_2;

import mc.a0_2;

import pc.m0_2;

/**
 * Handler whose classId 0 reloads the WebView and any other value saves developer options.
 */
public final class WebViewCallback implements r9.k_2 {
    public final int classId;
    public final AppViewModel viewModel;

    public WebViewCallback(AppViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // r9.k_2
    public final Object l(Object value) {
        switch (this.classId) {
            case 0:
                WebView webView = (WebView) value;
                s9.i_2.e(webView, "webView");
                Log.i("AppView", "WebView is reloading URL: https://downloads.vendor.example/app/companion");
                // The bridge coroutine is started on a new scope, so it is not tied to the
                // caller's lifecycle.
                a0_2.v(a0_2.e(), null, new BridgeCoroutine(webView, this.viewModel, null, 1), 3);
                break;
            default:
                DeveloperOptions options = (DeveloperOptions) value;
                s9.i_2.e(options, "it");
                ((m0_2) this.viewModel.optionsRepository.options).h(null, options);
                break;
        }
        return b0_2.a;
    }
}
