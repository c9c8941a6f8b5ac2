package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltario.chromebook.myasus.R;

import e9.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import jc.r_2;
import mc.h1_2;
import s9.i_2;

public final class AssetPageWebViewClient extends WebViewClient {
    public final Activity activity;
    public final b1.j_2 router;
    public final WebPageController controller;
    public int retryCount;

    public static boolean isAppPageUri(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }
        return i_2.a(uri.getHost(), "cdn.vendor.example") &&
                (r_2.n0(path, "/app/myportal_for_al/", false) || path.equals("/app/myportal_for_al"));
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
        h1_2 job = controller.loadJob;
        if (job != null) {
            job.f(null);
        }
        controller.loadJob = null;
        if (view != null) {
            Context context = controller.context;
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
        i_2.e(view, "view");
        i_2.e(request, "request");
        i_2.e(error, "error");
        super.onReceivedError(view, request, error);
        Log.d(WebPageController.TAG, "onReceivedError: " +
                request.getUrl() + ", " + error.getErrorCode() + " " + error.getDescription());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        i_2.e(view, "view");
        i_2.e(request, "request");
        i_2.e(errorResponse, "errorResponse");
        super.onReceivedHttpError(view, request, errorResponse);
        Log.d(WebPageController.TAG, "onReceivedHttpError: " + request.getUrl() + ", " + errorResponse.getStatusCode());
        if (request.isForMainFrame()) {
            Uri url = request.getUrl();
            i_2.d(url, "getUrl(...)");
            if (isAppPageUri(url) && errorResponse.getStatusCode() == 404 && this.retryCount > 0) {
                this.retryCount--;
                Log.w(WebPageController.TAG, "Load " + request.getUrl() + " is 404, retry");
                view.loadUrl(request.getUrl().toString());
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        i_2.e(view, "view");
        i_2.e(request, "request");
        String path = request.getUrl().getPath();
        if (path == null) {
            path = "/";
        }
        Uri url = request.getUrl();
        i_2.d(url, "getUrl(...)");
        if (isAppPageUri(url)) {
            Uri url2 = request.getUrl();
            String assetDir = jc.k_2.G0(path, "/");
            try {
                String[] list = view.getContext().getAssets().list(assetDir);
                // A directory that holds an index.html is served from that file.
                if (list != null && m_2.p0("index.html", list)) {
                    url2 = url2.buildUpon().appendPath("index.html").build();
                }
            } catch (Exception e) {
                Log.e(WebPageController.TAG, "Error loading asset: " + assetDir + " for " + url2, e);
            }
            Iterator iterator = ((ArrayList) this.router.g).iterator();
            WebResourceResponse response;
            String prefix;
            c5.a_2 handler;
            // Find the first route whose https authority and path prefix match.
            do {
                boolean hasNext = iterator.hasNext();
                response = null;
                if (!hasNext) {
                    return response;
                }
                c5.b_2 route = (c5.b_2) iterator.next();
                prefix = route.b;
                if (url2.getScheme().equals("http")
                        || !url2.getScheme().equals("http") && !url2.getScheme().equals("https")
                        || !url2.getAuthority().equals(route.a) || !url2.getPath().startsWith(prefix)) {
                    handler = null;
                } else {
                    handler = route.c;
                }
            } while (handler == null);
            String relativePath = url2.getPath().replaceFirst(prefix, "");
            try {
                r5.g_2 loader = handler.a;
                String assetPath;
                if (relativePath.length() <= 1 || relativePath.charAt(0) != '/') {
                    assetPath = relativePath;
                } else {
                    assetPath = relativePath.substring(1);
                }
                InputStream stream = loader.a.getAssets().open(assetPath, 2);
                if (assetPath.endsWith(".svgz")) {
                    stream = new GZIPInputStream(stream);
                }
                String mimeType = r5.g_2.c(relativePath);
                response = new WebResourceResponse(mimeType, null, stream);
            } catch (IOException e) {
                Log.e("WebViewAssetLoader", "Error opening asset path: " + relativePath, e);
                response = new WebResourceResponse(null, null, null);
            }
            return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        i_2.e(view, "view");
        i_2.e(request, "request");
        String uri = request.getUrl().toString();
        i_2.d(uri, "toString(...)");
        Log.d(WebPageController.TAG, "shouldOverrideUrlLoading: " + uri);
        if (request.isForMainFrame()) {
            if (r_2.n0(uri, "https://cdn.vendor.example/app/myportal_for_al/", false)) {
                this.retryCount = 3;
                Log.v(WebPageController.TAG, "MyPortalPage: " + uri);
            }
        }
        // Links outside the app pages are handed to an external activity.
        if (!r_2.n0(uri, "https://cdn.vendor.example/app/myportal_for_al/", false)
                || r_2.n0(uri, "https://support.google.com", false)) {
            Uri parsedUri = Uri.parse(uri);
            Intent intent = new Intent("android.intent.action.VIEW", parsedUri);
            this.activity.startActivity(intent);
            return true;
        }
        return false;
    }

    public AssetPageWebViewClient(WebPageController controller, Activity activity) {
        super();
        this.controller = controller;
        this.activity = activity;
        ArrayList list = new ArrayList<>();
        c5.a_2 handler = new c5.a_2(controller.context);
        list.add(new j3.b_2("/", handler));
        ArrayList routes = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            j3.b_2 pair = (j3.b_2) iterator.next();
            routes.add(new c5.b_2((String) pair.a, (c5.a_2) pair.b));
        }
        this.router = new b1.j_2(2, routes);
        String tag = WebPageController.TAG;
        this.retryCount = 3;
    }
}
