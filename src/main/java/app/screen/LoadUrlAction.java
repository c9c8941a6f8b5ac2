/*
 * Loads one fixed page into the held WebView when invoked, then returns Unit.
 */
package app.screen;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadUrlAction implements Function0<Unit> {
    public final int classId;
    public final WebView webView;

    public LoadUrlAction(WebView webView, int classId) {
        this.classId = classId;
        this.webView = webView;
    }

    @Override
    public final Unit invoke() {
        // classId 0 opens the welcome page and 1 opens the device page. Every other value,
        // including the 2 that SupportScreen passes, opens the system page.
        switch (this.classId) {
            case 0:
                this.webView.loadUrl("https://downloads.vendor.example/app/companion/welcome");
                break;
            case 1:
                this.webView.loadUrl("https://downloads.vendor.example/app/companion/device");
                break;
            default:
                this.webView.loadUrl("https://downloads.vendor.example/app/companion/system");
                break;
        }
        return Unit.INSTANCE;
    }
}
