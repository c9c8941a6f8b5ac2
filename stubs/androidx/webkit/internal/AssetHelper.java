// Stand-in for androidx.webkit.internal.AssetHelper (served only as an AAR): the context whose
// assets are served, and the MIME type of a path.
package androidx.webkit.internal;

import android.content.Context;

import java.net.URLConnection;

public final class AssetHelper {
    public final Context mContext;

    public AssetHelper(Context context) {
        this.mContext = context;
    }

    public static String guessMimeType(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        if (mimeType == null && path.endsWith(".js")) {
            mimeType = "text/javascript";
        }
        return mimeType == null ? "text/plain" : mimeType;
    }
}
