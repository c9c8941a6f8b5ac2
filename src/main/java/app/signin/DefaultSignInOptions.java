/*
 * An options type with no fields of its own, exposed through the shared DEFAULT_OPTIONS instance.
 * Equality after the type check and the hash both use only constants, so every instance gives the
 * same answers.
 */
package app.signin;

import java.util.Arrays;

import u5.r_2;

/** The class for default sign in options. */
public final class DefaultSignInOptions implements s5.b_2 {
    public static final DefaultSignInOptions DEFAULT_OPTIONS = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        // Every argument is the constant null, so after the type check the result is identical for
        // any pair of instances.
        return r_2.i(null, null)
                && r_2.i(null, null)
                && r_2.i(null, null)
                && r_2.i(null, null)
                && r_2.i(null, null);
    }

    /** Stable hash code. */
    @Override
    public final int hashCode() {
        // Constant hash over nine fixed entries. The first two FALSE entries give 31*1+1237=1268,
        // then 31*1268+1237=40545. Later steps wrap in int arithmetic, but each call returns the
        // same value.
        return Arrays.hashCode(
                new Object[] {
                    Boolean.FALSE,
                    Boolean.FALSE,
                    null,
                    Boolean.FALSE,
                    Boolean.FALSE,
                    null,
                    null,
                    null,
                    null
                });
    }
}
