package app.webview;

import android.util.Log;

public abstract class LoginDelegateBase {
    /**
     * Read once when the class loads, so later changes to the log level are not seen.
     */
    public static final boolean debugLogging = Log.isLoggable("LoginDelegate", Log.DEBUG);
}
