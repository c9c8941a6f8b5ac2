package app.screen;

import android.webkit.WebView;

import app.dialog.DeveloperDialog;
import app.options.DeveloperOptions;

import d9.b0_2;

import i0.r_2;
import i0.z_2;

import r9.n_2;

/**
 * Recomposition entry that redraws the developer dialog with the captured arguments.
 */
public final class WebViewReloader implements n_2 {
    public final DeveloperOptions options;
    public final r9.k_2 viewModel;
    public final r9.a_2 onClear;
    public final WebView webView;

    public WebViewReloader(DeveloperOptions options, r9.k_2 viewModel, r9.a_2 onClear, WebView webView, int changed) {
        this.options = options;
        this.viewModel = viewModel;
        this.onClear = onClear;
        this.webView = webView;
    }

    @Override // r9.n_2
    public final Object j(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is always rebuilt from 1 and ignores the incoming one.
        int changed = z_2.v(1);
        DeveloperDialog.show(this.options, this.viewModel, this.onClear, this.webView, composer, changed);
        return b0_2.a;
    }
}
