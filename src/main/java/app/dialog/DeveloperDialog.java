/*
 * Composes the developer options panel. BoxWithConstraints hosts a composable lambda built from
 * SupportScreen, which gets the close and change callbacks, the current options and the WebView.
 * The body sits inside a restart group so Compose can recompose this panel by itself.
 */
package app.dialog;

import android.webkit.WebView;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.options.DeveloperOptions;
import app.screen.SupportScreen;
import app.screen.WebViewReloader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The developer options panel over the page: SupportScreen inside a box the size of the window.
 */
public final class DeveloperDialog {
    public static final void show(DeveloperOptions options, Function1 onOptionsChange, Function0 onClose, WebView webView, Composer composer, int changed) {
        // This startRestartGroup must be matched by the endRestartGroup below before the method
        // returns.
        composer = composer.startRestartGroup(-1330574262);
        BoxWithConstraintsKt.BoxWithConstraints(null, (Function3) ComposableLambdaKt.composableLambda(composer, 1567233101, true,
                new SupportScreen(onClose, options, onOptionsChange, webView)), composer, 48, 1);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // Recomposition runs show again with the same arguments.
        if (scope != null) {
            scope.updateScope(new WebViewReloader(options, onOptionsChange, onClose, webView, changed));
        }
    }
}
