/*
 * Carries an error string and an errorDescription string, with field-wise equality, a matching
 * hash and a ResError(...) text form. The flags constructor takes a presence mask built by
 * AuthorizeResErrorSerializer.d, with bit 0x01 for error and 0x02 for errorDescription. Companion
 * hands out that serializer.
 */
package app.lanralix;

import cd.b1_2;
import kotlin.jvm.internal.Intrinsics;

@yc.e_2
public final class AuthorizeErrorResponse {

    public static final AuthorizeResErrorCompanion Companion;

    public final String error;

    public final String errorDescription;

    public AuthorizeErrorResponse(
        int flags, String error, String errorDescription) {
        // both fields are required
        if ((flags & 0x03) == 0x03) {
            this.error = error;
            this.errorDescription = errorDescription;
        } else {
            b1_2.j(
                flags, 0x03, AuthorizeResErrorSerializer.instance.a());
            // Reached only if b1_2.j returns; throw null then raises NullPointerException, so no
            // object is built with a missing field.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof AuthorizeErrorResponse)) { return false; }

        AuthorizeErrorResponse other = (AuthorizeErrorResponse)o;
        if (!Intrinsics.areEqual(error, other.error)) { return false; }
        if (!Intrinsics.areEqual(errorDescription, other.errorDescription)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is error.hashCode() * 31 + errorDescription.hashCode(), wrapping on overflow;
        // both fields must be non-null.
        int hash = error.hashCode() * 0x1f;
        hash += errorDescription.hashCode();
        return hash;
    }

    public final String toString() {
        return "ResError(error=" + error + ", errorDescription=" + errorDescription + ")";
    }

    static {
        Companion = new AuthorizeResErrorCompanion();
    }
}
