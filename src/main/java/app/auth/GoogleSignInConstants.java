package app.auth;

import callbacks.SignInCallbacks;

/** Constants for the classes in the auth package. */
public abstract class GoogleSignInConstants {

    /** The sign-in API. */
    public static final l5.b_2 GOOGLE_SIGN_IN_API;

    static {
        // The callbacks object is built first because the API constant takes it as its third
        // argument.
        SignInCallbacks signInCallbacks = new SignInCallbacks(27);
        GOOGLE_SIGN_IN_API =
                new l5.b_2(
                        "Auth.GOOGLE_SIGN_IN_API",
                        new h6.b_2(4),
                        signInCallbacks);
    }
}
