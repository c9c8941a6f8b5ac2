/*
 * Re-runs DeveloperDialog.show each time a composer invokes it, using the options, change
 * callback, close callback and WebView captured at construction.
 */
package app.screen;

import android.webkit.WebView;

import app.dialog.DeveloperDialog;
import app.options.DeveloperOptions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewReloader implements Function2<Composer, Integer, Unit> {
    public final DeveloperOptions options;
    public final Function1 onOptionsChange;
    public final Function0 onClose;
    public final WebView webView;

    public WebViewReloader(DeveloperOptions options, Function1 onOptionsChange, Function0 onClose, WebView webView, int changed) {
        this.options = options;
        this.onOptionsChange = onOptionsChange;
        this.onClose = onClose;
        this.webView = webView;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        // changedArg is only checked for null. The flags passed on are always rebuilt from the
        // constant 1 by updateChangedFlags, whatever the caller sends.
        changedArg.getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DeveloperDialog.show(this.options, this.onOptionsChange, this.onClose, this.webView, composer, changed);
        return Unit.INSTANCE;
    }
}
