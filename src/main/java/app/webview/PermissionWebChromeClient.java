package app.webview;

import android.net.Uri;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import actions.PromptAction;

import i0.d1_2;

import jc.r_2;
import s9.i_2;

public final class PermissionWebChromeClient extends WebChromeClient {
    public final d1_2 promptLiveData;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        i_2.e(callback, "callback");
        Log.v(WebPageController.TAG, "onGeolocationPermissionsShowPrompt: " + origin);
        if (origin != null) {
            Uri uri = Uri.parse(origin);
            String host = uri != null ? uri.getHost() : null;
            if (host != null && r_2.f0(host, "vendor.example", false)) {
                this.promptLiveData.setValue(new PromptAction(6, callback, origin));
                return;
            }
        }
        callback.invoke(origin, false, false);
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        i_2.e(permissionRequest, "request");
        Uri origin = permissionRequest.getOrigin();
        String host = origin != null ? origin.getHost() : null;
        if (host == null || !r_2.f0(host, "vendor.example", false)) {
            Log.w(WebPageController.TAG, "Denying permission request from: " + origin);
            permissionRequest.deny();
            return;
        }
        ad.j_2 iterator = i_2.h(permissionRequest.getResources());
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            Log.i(WebPageController.TAG, "Granting permission: " + permission);
        }
        permissionRequest.grant(permissionRequest.getResources());
    }

    public PermissionWebChromeClient(d1_2 promptLiveData) {
        super();
        this.promptLiveData = promptLiveData;
    }
}
