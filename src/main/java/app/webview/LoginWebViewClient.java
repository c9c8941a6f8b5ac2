/*
 * Watches the WebView during sign-in and turns navigation events into a login result through two
 * LoginStateUpdater callbacks that share one LoginRequest. A main-frame load error reports
 * failure. So does a visit to the account host's signup page, which is first opened through an
 * external VIEW intent. A navigation whose path holds the return-address fragment posted by
 * LoginPageLoader reports success and is not loaded; a Google OAuth login link is handed to a
 * coroutine on the main scope instead. Finished pages on the account host clear the back/forward
 * list, and extra logging is gated by LoginDelegateBase.debugLogging.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tasks.CoroutineBlock;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginWebViewClient extends WebViewClient {
    public final Activity activity;
    public final LoginStateUpdater successCallback;
    public final LoginStateUpdater failureCallback;

    public LoginWebViewClient(LoginRequest loginRequest, Activity activity) {
        this.activity = activity;
        // Both updaters share the caller's request, so success and failure write into the same
        // state.
        this.successCallback = new LoginStateUpdater(loginRequest, 0);
        this.failureCallback = new LoginStateUpdater(loginRequest, 1);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // Host and path default to empty strings, so a null url, or a URI without a host or path,
        // falls through the check below without throwing.
        String host = "";
        String path = "";
        Uri uri = url != null ? Uri.parse(url) : null;
        String uriHost;
        if (uri != null && (uriHost = uri.getHost()) != null) {
            host = uriHost;
        }
        if (url != null) {
            Uri uri2 = Uri.parse(url);
            if (uri2 != null) {
                path = uri2.getPath();
                if (path == null) {
                    path = "";
                }
            }
        }
        // The host must match exactly, but the path only needs to contain the signup segment,
        // case-sensitively; for example, a path of /en/signup.aspx also matches.
        if (host.equals("account.vendor.example") && StringsKt.contains(path, "/signup.aspx", false)) {
            Log.v("LoginDelegate", "signup btn was clicked. start signup page");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://account.vendor.example/signup.aspx"));
            this.activity.startActivity(intent);
            // Failure is reported after the external page is started, so the login state turns
            // false once the browser is opened.
            this.failureCallback.invoke();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Object historySize;
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        // On pages of the account host the back/forward list is emptied, so going back cannot
        // return to earlier pages of the flow.
        if (StringsKt.startsWith(url, "https://account.vendor.example", false) && view != null) {
            view.clearHistory();
        }
        if (LoginDelegateBase.debugLogging) {
            WebBackForwardList webBackForwardList;
            // historySize stays an Object, so the log shows null instead of a count when there is
            // no view or no list.
            if (view != null && (webBackForwardList = view.copyBackForwardList()) != null) {
                historySize = webBackForwardList.getSize();
            } else {
                historySize = null;
            }
            Log.v("LoginDelegate", "history " + historySize);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);
        // Errors for subresources are ignored; only a failed main-frame load ends the attempt.
        if (request.isForMainFrame()) {
            if (LoginDelegateBase.debugLogging) {
                Uri requestUrl = request.getUrl();
                int errorCode = error.getErrorCode();
                CharSequence description = error.getDescription();
                Log.v("LoginDelegate", "error " + requestUrl + ' ' + errorCode + ' ' + description);
            }
            this.failureCallback.invoke();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String requestURL = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(requestURL, "toString(...)");
        // This is checked before the success path, and returning true stops the WebView from
        // loading the OAuth link itself.
        if (StringsKt.contains(requestURL, "/oauth/google/?op=login", false)) {
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(this, null, 5));
            return true;
        }
        String path = request.getUrl().getPath();
        // The fragment may appear anywhere in the path and is matched case-sensitively; returning
        // true keeps the WebView from loading the return page.
        if (StringsKt.contains(path == null ? "" : path, "rfidrh47e29rsqtdpriy8jk9hyso5hf5aupm6bmj", false)) {
            Log.v("LoginDelegate", "Normal done");
            this.successCallback.invoke();
            return true;
        }
        if (LoginDelegateBase.debugLogging) {
            Log.v("LoginDelegate", request.getUrl().toString());
        }
        // Any other URL loads normally in the WebView.
        return false;
    }
}
