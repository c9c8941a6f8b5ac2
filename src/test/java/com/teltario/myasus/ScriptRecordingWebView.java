package com.teltario.myasus;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView shadow that keeps every URL loaded and script evaluated, not just the last,
 * and takes the frame its parent lays it out in (as the platform WebView does).
 */
@Implements(WebView.class)
public class ScriptRecordingWebView extends ShadowWebView {
    @RealObject
    WebView webView;

    public final List<String> urls = new ArrayList<>();
    public final List<String> scripts = new ArrayList<>();

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // Calls the real View's setFrame, so the WebView's width and height follow the layout
        // pass.
        return webView.new PrivateAccess().super_setFrame(left, top, right, bottom);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Recorded before handing on, so repeats of the same URL stay in the list in order.
        urls.add(url);
        super.loadUrl(url);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        // Kept in evaluation order; the tests compare the whole list, order included.
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }
}
