/*
 * Factory function that ignores its Context and always returns the WebView given to the
 * constructor, so every call shares one instance.
 */
package app.screen;

import android.content.Context;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewProvider implements Function1<Context, WebView> {
    public final int classId;
    public final WebView webView;

    public WebViewProvider(WebView webView, int classId) {
        this.classId = classId;
        this.webView = webView;
    }

    @Override
    public final WebView invoke(Context context) {
        // Both branches only reject a null context; classId has no effect on the result.
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                break;
        }
        return this.webView;
    }
}
