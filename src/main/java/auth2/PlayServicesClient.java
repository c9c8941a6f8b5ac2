/*
 * Decides once whether Google Play services can be used and caches the answer in a static field
 * that every PlayServicesClient shares. checkAvailability queries the availability service only
 * while the cache holds 1, and later calls return the stored code.
 */
package auth2;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import apiclient.BaseClient;
import apiclient.Callbacks;
import apiclient.Options;
import app.webview.TagStore;
import availability.ApiAvailability;
import availability.ApiAvailabilityProvider;
import playstore.PackageChecker;

public final class PlayServicesClient extends BaseClient {

    // 1 means not checked yet; 2, 3 and 4 are cached results of the check.
    public static int cachedAvailability = 1;

    public PlayServicesClient(Context context, HiddenActivity activity, TagStore token2, Callbacks callbacks, Options options) {
        super(context, activity, token2, callbacks, options);
    }

    /**
     * Example: a nonzero service result, no resolution intent and a Play Store state other than 0
     * store 3, and the next call returns 3 without querying again.
     */
    public final synchronized int checkAvailability() {
        int i = cachedAvailability;
        if (i == 1) {
            Context context2 = super.context;
            ApiAvailability instance = ApiAvailabilityProvider.instance;
            int iIsGooglePlayServicesAvailable = instance.getServiceAvailability(context2, 12451000);
            if (iIsGooglePlayServicesAvailable == 0) {
                cachedAvailability = 4;
            } else if (instance.getErrorResolutionIntent(context2, iIsGooglePlayServicesAvailable, null) != null || PackageChecker.playStoreState(context2) == 0) {
                cachedAvailability = 2;
            } else {
                cachedAvailability = 3;
            }
            i = cachedAvailability;
        }
        return i;
    }
}
