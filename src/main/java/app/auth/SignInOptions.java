/*
 * Immutable sign-in options hold a refresh flag and a server client id, read once from a builder's
 * c and d fields. Equality and hashing cover both values. The shared default instance is built
 * with c set to false.
 */
package app.auth;

import java.util.Arrays;

import u5.r_2;

/** Sign in options with a flag and an optional server client id. */
public final class SignInOptions implements s5.b_2 {

    /** The default sign in options. */
    public static final SignInOptions DEFAULT_SIGN_IN;

    static {
        l5.b_2 builder = new l5.b_2(2, false);
        builder.c = Boolean.FALSE;
        DEFAULT_SIGN_IN = new SignInOptions(builder);
    }

    public final boolean forceRefresh;

    public final String serverClientId;

    public SignInOptions(l5.b_2 builder) {
        // Casting and unboxing c means the builder must hold a Boolean there; a null c throws
        // NullPointerException.
        this.forceRefresh = (Boolean) builder.c;
        this.serverClientId = (String) builder.d;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        SignInOptions other = (SignInOptions) o;
        return r_2.i(null, null)
                && this.forceRefresh == other.forceRefresh
                && r_2.i(this.serverClientId, other.serverClientId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values equals compares, so equal options hash alike; the leading
        // null adds 0.
        return Arrays.hashCode(new Object[] {null, this.forceRefresh, this.serverClientId});
    }
}
