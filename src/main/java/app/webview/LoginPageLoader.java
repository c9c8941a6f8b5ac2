/*
 * Builds a form body from the request's language and site plus fixed fields, then POSTs it as
 * UTF-8 bytes to the account sign-in page through the WebView. The return address carries the path
 * fragment that LoginWebViewClient treats as success.
 */
package app.webview;

import android.webkit.WebView;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class LoginPageLoader {
    public final WebView webView;
    public final LoginRequest loginRequest;

    public LoginPageLoader(WebView webView, LoginRequest loginRequest) {
        this.webView = webView;
        this.loginRequest = loginRequest;
    }

    public final void submitLogin() {
        // The separator is &, with empty prefix and postfix, and limit -1 sets no cap; for
        // example, lang en and site us begin the body lang=en&site=us&.
        String body = CollectionsKt.joinToString(ArraysKt.asList(
                new String[]{
                        "lang=" + this.loginRequest.lang,
                        "site=" + this.loginRequest.site,
                        "login_background=general_white",
                        "login_panel=simply",
                        "AppID=YOUR_APP_ID",
                        "header_footer=off",
                        "ReturnURL=https://cdn.vendor.example/app/vendor_app/rfidrh47e29rsqtdpriy8jk9hyso5hf5aupm6bmj"
                }), "&", "", "", -1, "...", null);
        byte[] data = body.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
        this.webView.postUrl("https://account.vendor.example/signin.aspx", data);
    }
}
