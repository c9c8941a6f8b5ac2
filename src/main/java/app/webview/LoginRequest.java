/*
 * Value holder for one login attempt. It holds the language and site strings that LoginPageLoader
 * puts in the form body, and a Compose MutableState that LoginStateUpdater sets to true or false
 * when the attempt ends. Equality, hashing and toString cover all three fields.
 */
package app.webview;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    public final MutableState callback;
    public final String lang;
    public final String site;

    public LoginRequest(String lang, String site, MutableState callback) {
        this.lang = lang;
        this.site = site;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginRequest) {
                LoginRequest loginRequest = (LoginRequest) obj;
                // lang and site are compared null-safely through Intrinsics.areEqual, but callback
                // is dereferenced, so equals and hashCode need a non-null callback.
                if (Intrinsics.areEqual(this.lang, loginRequest.lang) && Intrinsics.areEqual(this.site, loginRequest.site) && this.callback.equals(loginRequest.callback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.lang;
        int i = 0;
        // The hash is (h(lang)*31 + h(site))*31 + h(callback), with a null string counting as 0;
        // for example, when both strings are null the result is just the callback's hash.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.site;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return this.callback.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder t = new StringBuilder("LoginRequest(lang=").append(this.lang).append(", site=").append(this.site).append(", callback=");
        t.append(this.callback);
        t.append(')');
        return t.toString();
    }
}
