/*
 * Carries a state string and a code string, with field-wise equality, a matching hash and a
 * Res(...) text form. Decoded instances come through the flags constructor, where
 * AuthorizeResSerializer.d sets 0x01 for state and 0x02 for code.
 */
package app.lanralix;

import cd.b1_2;
import kotlin.jvm.internal.Intrinsics;

@yc.e_2
public final class AuthorizeResponse {

    public static final AuthorizeResCompanion Companion;

    public final String state;

    public final String code;

    public AuthorizeResponse(int flags, String state, String code) {
        // both fields are required
        if ((flags & 3) == 3) {
            this.state = state;
            this.code = code;
        } else {
            b1_2.j(flags, 0x03, AuthorizeResSerializer.instance.a());
            // Runs only if b1_2.j returns; it raises NullPointerException instead of leaving the
            // fields unset.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof AuthorizeResponse)) { return false; }

        AuthorizeResponse other = (AuthorizeResponse)o;
        if (!Intrinsics.areEqual(state, other.state)) { return false; }
        if (!Intrinsics.areEqual(code, other.code)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is state.hashCode() * 31 + code.hashCode(), wrapping on overflow.
        int hash = state.hashCode() * 0x1f;
        hash += code.hashCode();
        return hash;
    }

    public final String toString() {
        return "Res(state=" + state + ", code=" + code + ")";
    }

    static {
        Companion = new AuthorizeResCompanion();
    }
}
