package app.webview;

import android.util.Log;

public abstract class LoginDelegateBase {
    /**
     * Read once when the class loads, with level 3 being Log.DEBUG, so later changes to the log
     * level are not seen.
     */
    public static final boolean debugLogging = Log.isLoggable("LoginDelegate", 3);
}
