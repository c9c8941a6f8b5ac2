/*
 * Holds the site and lang a login request needs, as built by LoginParamsSerializer. Both fields
 * are required: the constructor rejects a mask that lacks either bit before any field is set.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LoginParams {
    public static final LoginParamsCompanion Companion = new LoginParamsCompanion();
    public final String site;
    public final String lang;

    // seenMask holds one bit per field that was present in the decoded input
    public LoginParams(int seenMask, String site, String lang) {
        // 3 means both bits, with site as 1 and lang as 2. Input with only site gives mask 1, so 3
        // != 1 and the exception names lang as missing.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, LoginParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.site = site;
        this.lang = lang;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginParams)) {
            return false;
        }
        LoginParams loginParams = (LoginParams) obj;
        if (!Intrinsics.areEqual(this.site, loginParams.site)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, loginParams.lang)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields, so both must be non-null.
        int hashCode = this.site.hashCode() * 31;
        return this.lang.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "LoginParams(site=" + this.site + ", lang=" + this.lang + ")";
    }
}
