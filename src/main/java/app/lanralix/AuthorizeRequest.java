/*
 * Holds the six string fields of an OAuth authorization-code request that uses PKCE. Decoded
 * instances come through the flags constructor, which AuthorizeReqSerializer.d calls with one
 * presence bit per field. Instances built in code come from the three-argument constructor, which
 * fixes responseType, redirectUri and codeChallengeMethod. equals, hashCode and toString all cover
 * the same six fields.
 */
package app.lanralix;

import cd.b1_2;
import kotlin.jvm.internal.Intrinsics;

@yc.e_2
public final class AuthorizeRequest {

    public static final AuthorizeReqCompanion Companion;

    public final String responseType;

    public final String redirectUri;

    public final String scope;

    public final String state;

    public final String codeChallenge;

    public final String codeChallengeMethod;

    /**
     * Bit 1 << k marks field k as read, so 0x3f means all six are present. Example: 0x1f lacks
     * 0x20 (codeChallengeMethod) and goes to b1_2.j with the expected mask 0x3f.
     */
    public AuthorizeRequest(
        int flags,
        String responseType,
        String redirectUri,
        String scope,
        String state,
        String codeChallenge,
        String codeChallengeMethod
    ) {
        // all six fields are required
        if ((flags & 0x3f) == 0x3f) {
            this.responseType = responseType;
            this.redirectUri = redirectUri;
            this.scope = scope;
            this.state = state;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        } else {
            b1_2.j(flags, 0x3f, AuthorizeReqSerializer.instance.a());
            // Runs only if b1_2.j returns; it raises NullPointerException so the final fields are
            // never left unset.
            throw null;
        }
    }

    /**
     * Each caller value is rejected if it is null; the other three fields take fixed values.
     */
    public AuthorizeRequest(
        String scope,
        String state,
        String codeChallenge
    ) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(codeChallenge, "codeChallenge");

        this.responseType = "code";
        this.redirectUri = "https://downloads.example/app/companion/";
        this.scope = scope;
        this.state = state;
        this.codeChallenge = codeChallenge;
        // Under PKCE, S256 requires codeChallenge to be the SHA-256-based transform of a verifier,
        // which this class does not compute.
        this.codeChallengeMethod = "S256";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof AuthorizeRequest)) { return false; }

        AuthorizeRequest other = (AuthorizeRequest)o;
        // Compares all six fields with the null-tolerant areEqual, the same fields that hashCode
        // combines.
        if (!Intrinsics.areEqual(responseType, other.responseType)) { return false; }
        if (!Intrinsics.areEqual(redirectUri, other.redirectUri)) { return false; }
        if (!Intrinsics.areEqual(scope, other.scope)) { return false; }
        if (!Intrinsics.areEqual(state, other.state)) { return false; }
        if (!Intrinsics.areEqual(codeChallenge, other.codeChallenge)) { return false; }
        if (!Intrinsics.areEqual(codeChallengeMethod, other.codeChallengeMethod)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {       
        // Starts from responseType.hashCode() * 31, folds each middle field in through b.p_2.f
        // with 31, and adds codeChallengeMethod.hashCode() last.
        int hash = b.p_2.f(responseType.hashCode() * 0x1f, redirectUri, 0x1f);
        hash = b.p_2.f(hash, scope, 0x1f);
        hash = b.p_2.f(hash, state, 0x1f);
        hash = b.p_2.f(hash, codeChallenge, 0x1f);
        hash += codeChallengeMethod.hashCode();
        return hash;
    }

    public final String toString() {
        return b.p_2.t(
            "Req(responseType=", responseType, ", redirectUri=", redirectUri, ", scope="
        ).append(scope).append(", state=").append(state)
        .append(", codeChallenge=").append(codeChallenge)
        .append(", codeChallengeMethod=").append(codeChallengeMethod)
        .append(")").toString();
    }

    static {
        Companion = new AuthorizeReqCompanion();
    }
}
