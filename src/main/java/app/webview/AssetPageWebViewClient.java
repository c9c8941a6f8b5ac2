/*
 * Serves the portal pages from the app's bundled assets inside a WebView and hands other links to
 * outside apps. shouldInterceptRequest maps app-page URLs to asset files through the router built
 * in the constructor. shouldOverrideUrlLoading decides which navigations stay in the WebView and
 * resets retryCount, and onReceivedHttpError spends retryCount reloading a 404 app page.
 * onPageStarted shares the controller's loadJob, cancelling it once a page starts, and injects the
 * setup scripts into each page.
 */
package app.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.internal.AssetHelper;

import com.teltario.chromebook.myasus.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import kotlinx.coroutines.Job;

public final class AssetPageWebViewClient extends WebViewClient {
    public final Activity activity;
    /**
     * Holds one route: https requests to the portal host with any path under /, answered from the
     * app's assets.
     */
    public final WebViewAssetLoader router;
    public final WebPageController controller;
    /**
     * Reloads left for a main-frame 404 on an app page; set to 3 at construction and whenever a
     * main-frame portal link is followed.
     */
    public int retryCount;

    /**
     * Matches only the portal host with path /app/myportal_for_al or anything below it;
     * /app/myportal_for_alx does not match, and a missing path is treated as empty.
     */
    public static boolean isAppPageUri(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }
        return Intrinsics.areEqual(uri.getHost(), "cdn.vendor.example") &&
                (StringsKt.startsWith(path, "/app/myportal_for_al/", false) || path.equals("/app/myportal_for_al"));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d(WebPageController.TAG, "WebView page finished loading: " + url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        Log.d(WebPageController.TAG, "WebView page started loading: " + url);
        // Once a page starts loading, the attempt job from loadPageWithRetry is cancelled and the
        // field cleared.
        Job job = controller.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        controller.loadJob = null;
        if (view != null) {
            Context context = controller.context;
            // Each script is read from a raw resource and evaluated in the listed order; a read
            // failure is rethrown from this callback.
            WebPageController.injectRawScript(view, context, R.raw.setup_environment);
            WebPageController.injectRawScript(view, context, R.raw.setup_chrome_runtime);
            WebPageController.injectRawScript(view, context, R.raw.setup_chrome_permissions);
            WebPageController.injectRawScript(view, context, R.raw.setup_chrome_os_telemetry);
            WebPageController.injectRawScript(view, context, R.raw.setup_chrome_os_diagnostics);
            WebPageController.injectRawScript(view, context, R.raw.setup_chrome_os_events);
            WebPageController.injectRawScript(view, context, R.raw.setup_asus_bridge);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);
        Log.d(WebPageController.TAG, "onReceivedError: " +
                request.getUrl() + ", " + error.getErrorCode() + " " + error.getDescription());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        super.onReceivedHttpError(view, request, errorResponse);
        Log.d(WebPageController.TAG, "onReceivedHttpError: " + request.getUrl() + ", " + errorResponse.getStatusCode());
        if (request.isForMainFrame()) {
            Uri url = request.getUrl();
            Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
            // Example: with retryCount 3, four 404 responses in a row give three reloads (count 3,
            // 2, 1, then 0) and the fourth 404 is only logged.
            if (isAppPageUri(url) && errorResponse.getStatusCode() == 404 && this.retryCount > 0) {
                this.retryCount--;
                Log.w(WebPageController.TAG, "Load " + request.getUrl() + " is 404, retry");
                view.loadUrl(request.getUrl().toString());
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // A null path becomes / so the asset folder lookup below still has a string to work on.
        String path = request.getUrl().getPath();
        if (path == null) {
            path = "/";
        }
        Uri url = request.getUrl();
        Intrinsics.checkNotNullExpressionValue(url, "getUrl(...)");
        if (isAppPageUri(url)) {
            Uri assetUrl = request.getUrl();
            // For /app/myportal_for_al/ this lists the asset folder app/myportal_for_al/.
            String assetDir = StringsKt.removePrefix(path, "/");
            try {
                String[] list = view.getContext().getAssets().list(assetDir);
                // A directory that holds an index.html is served from that file.
                if (list != null && ArraysKt.contains(list, "index.html")) {
                    assetUrl = assetUrl.buildUpon().appendPath("index.html").build();
                }
            } catch (Exception e) {
                Log.e(WebPageController.TAG, "Error loading asset: " + assetDir + " for " + assetUrl, e);
            }
            // If no route matches, null is returned and the WebView loads the URL from the network
            // itself.
            Iterator iterator = this.router.mMatchers.iterator();
            WebResourceResponse response;
            String prefix;
            WebViewAssetLoader.AssetsPathHandler handler;
            // Find the first route whose https authority and path prefix match.
            do {
                boolean hasNext = iterator.hasNext();
                response = null;
                if (!hasNext) {
                    return response;
                }
                WebViewAssetLoader.PathMatcher route = (WebViewAssetLoader.PathMatcher) iterator.next();
                prefix = route.mPath;
                // A route is skipped unless the scheme is https, the authority equals the route's
                // and the path starts with its prefix.
                if (assetUrl.getScheme().equals("http")
                        || !assetUrl.getScheme().equals("http") && !assetUrl.getScheme().equals("https")
                        || !assetUrl.getAuthority().equals(route.mAuthority) || !assetUrl.getPath().startsWith(prefix)) {
                    handler = null;
                } else {
                    handler = route.mHandler;
                }
            } while (handler == null);
            // With the single / route, /app/myportal_for_al/index.html becomes
            // app/myportal_for_al/index.html; replaceFirst treats the prefix as a regular
            // expression.
            String relativePath = assetUrl.getPath().replaceFirst(prefix, "");
            try {
                AssetHelper loader = handler.mAssetHelper;
                String assetPath;
                // Strips one more leading slash, but leaves a lone / as it is.
                if (relativePath.length() <= 1 || relativePath.charAt(0) != '/') {
                    assetPath = relativePath;
                } else {
                    assetPath = relativePath.substring(1);
                }
                InputStream stream = loader.mContext.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
                // .svgz assets are gzip-compressed, so the stream is unpacked before being
                // returned.
                if (assetPath.endsWith(".svgz")) {
                    stream = new GZIPInputStream(stream);
                }
                // The MIME type is guessed from the relative path.
                String mimeType = AssetHelper.guessMimeType(relativePath);
                response = new WebResourceResponse(mimeType, null, stream);
            } catch (IOException e) {
                Log.e("WebViewAssetLoader", "Error opening asset path: " + relativePath, e);
                // An empty response is still a response, so a missing asset is not fetched from
                // the network.
                response = new WebResourceResponse(null, null, null);
            }
            return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String uri = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        Log.d(WebPageController.TAG, "shouldOverrideUrlLoading: " + uri);
        if (request.isForMainFrame()) {
            // Following a main-frame portal link restores the full three reloads for the new page.
            if (StringsKt.startsWith(uri, "https://cdn.vendor.example/app/myportal_for_al/", false)) {
                this.retryCount = 3;
                Log.v(WebPageController.TAG, "MyPortalPage: " + uri);
            }
        }
        // Links outside the app pages are handed to an external activity; a link that no app can
        // open is only logged.
        if (!StringsKt.startsWith(uri, "https://cdn.vendor.example/app/myportal_for_al/", false)
                || StringsKt.startsWith(uri, "https://support.google.com", false)) {
            // The comparison is on the full string, so the portal address without its trailing
            // slash is also sent outside.
            Uri parsedUri = Uri.parse(uri);
            Intent intent = new Intent("android.intent.action.VIEW", parsedUri);
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(WebPageController.TAG, "No activity for " + uri, e);
            }
            // True stops the WebView from loading the link itself, even when no activity could
            // take it.
            return true;
        }
        // False lets the WebView load the portal page.
        return false;
    }

    public AssetPageWebViewClient(WebPageController controller, Activity activity) {
        super();
        this.controller = controller;
        this.activity = activity;
        // Pairs of path prefix and handler become routes on the fixed portal host; with one pair
        // there is one route.
        ArrayList list = new ArrayList<>();
        // The handler opens files from the controller's context assets.
        WebViewAssetLoader.AssetsPathHandler handler = new WebViewAssetLoader.AssetsPathHandler(controller.context);
        list.add(new Pair<>("/", handler));
        ArrayList routes = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            routes.add(new WebViewAssetLoader.PathMatcher("cdn.vendor.example", (String) pair.first, (WebViewAssetLoader.AssetsPathHandler) pair.second));
        }
        this.router = new WebViewAssetLoader(routes);
        this.retryCount = 3;
    }
}
