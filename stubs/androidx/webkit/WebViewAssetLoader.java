// Stand-in for androidx.webkit.WebViewAssetLoader (served only as an AAR): the routes a WebView
// client reads to serve app assets for an https authority and path prefix.
package androidx.webkit;

import android.content.Context;

import androidx.webkit.internal.AssetHelper;

import java.util.List;

/**
 * No shouldInterceptRequest here; the library's loader serves requests itself.
 */
public final class WebViewAssetLoader {
    public final List<PathMatcher> mMatchers;

    public WebViewAssetLoader(List<PathMatcher> matchers) {
        this.mMatchers = matchers;
    }

    public static final class PathMatcher {
        public final String mAuthority;
        public final String mPath;
        public final AssetsPathHandler mHandler;

        public PathMatcher(String authority, String path, AssetsPathHandler handler) {
            this.mAuthority = authority;
            this.mPath = path;
            this.mHandler = handler;
        }
    }

    public static final class AssetsPathHandler {
        public final AssetHelper mAssetHelper;

        public AssetsPathHandler(Context context) {
            this.mAssetHelper = new AssetHelper(context);
        }
    }
}
