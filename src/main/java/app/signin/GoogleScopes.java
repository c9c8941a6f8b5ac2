package app.signin;

import com.google.android.gms.common.api.Scope;

import h6.b_2;

/** Constants for the google sign in package. */
public abstract class GoogleScopes {

    public static final b_2 SIGN_IN_SCOPES = new b_2(5);

    static {
        // The scopes are created but not kept.
        new Scope(1, "profile");
        // Neither scope is stored, so these constructions only matter for any side effect of the
        // Scope constructor.
        new Scope(1, "email");
    }
}
