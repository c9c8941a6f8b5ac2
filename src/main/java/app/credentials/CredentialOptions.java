/*
 * Builds a fixed set of credential request options in an instance initializer: two bundles with
 * identical entries, a type set and a server client id, each assigned once to a final field.
 */
package app.credentials;

import android.os.Bundle;

import e9.u_2;

import java.util.Set;

import l2.q_2;

public final class CredentialOptions {

    public final String serverClientId;
    public final Bundle primaryBundle;
    public final Bundle secondaryBundle;
    public final Set types;

    {
        this.primaryBundle = q_2.J();
        this.secondaryBundle = q_2.J();
        this.types = u_2.f;
        // Both bundles allow auto-selection and get a type priority of 2000.
        this.primaryBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        this.secondaryBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        this.primaryBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000);
        this.secondaryBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 2000);
        this.serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    }
}
