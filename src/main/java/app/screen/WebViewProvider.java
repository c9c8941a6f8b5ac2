package app.screen;

import android.content.Context;
import android.webkit.WebView;

/**
 * Factory for an Android view that ignores the context and always returns the same WebView.
 */
public final class WebViewProvider implements r9.k_2 {
    public final int classId;
    public final WebView webView;

    public WebViewProvider(WebView webView, int classId) {
        this.classId = classId;
        this.webView = webView;
    }

    @Override // r9.k_2
    public final Object l(Object contextArg) {
        int classId = this.classId;
        Context context = (Context) contextArg;
        switch (classId) {
            case 0:
                s9.i_2.e(context, "it");
                break;
            default:
                s9.i_2.e(context, "it");
                break;
        }
        return this.webView;
    }
}
