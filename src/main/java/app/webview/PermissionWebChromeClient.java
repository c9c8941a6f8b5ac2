/*
 * Answers web permission prompts in a WebView by the requesting origin's host. Only hosts ending
 * in .vendor.example get anywhere. Their geolocation prompts are handed to promptState for the app
 * to answer, and their other permission requests are granted in full; all other origins are
 * denied.
 */
package app.webview;

import android.net.Uri;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import actions.PromptAction;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PermissionWebChromeClient extends WebChromeClient {
    public final MutableState promptState;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Log.v(WebPageController.TAG, "onGeolocationPermissionsShowPrompt: " + origin);
        // A null origin, a null host or a host outside the domain is denied at once without
        // remembering the answer. The bare domain vendor.example does not match, since the leading
        // dot is required.
        if (origin != null) {
            Uri uri = Uri.parse(origin);
            String host = uri != null ? uri.getHost() : null;
            if (host != null && StringsKt.endsWith(host, ".vendor.example", false)) {
                // The callback is left pending here; whatever reads promptState must invoke it.
                this.promptState.setValue(new PromptAction(6, callback, origin));
                return;
            }
        }
        callback.invoke(origin, false, false);
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        Intrinsics.checkNotNullParameter(permissionRequest, "request");
        Uri origin = permissionRequest.getOrigin();
        String host = origin != null ? origin.getHost() : null;
        if (host == null || !StringsKt.endsWith(host, ".vendor.example", false)) {
            Log.w(WebPageController.TAG, "Denying permission request from: " + origin);
            permissionRequest.deny();
            return;
        }
        Iterator iterator = ArrayIteratorKt.iterator(permissionRequest.getResources());
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            Log.i(WebPageController.TAG, "Granting permission: " + permission);
        }
        // Every requested resource is granted, with no prompt.
        permissionRequest.grant(permissionRequest.getResources());
    }

    public PermissionWebChromeClient(MutableState promptState) {
        super();
        this.promptState = promptState;
    }
}
