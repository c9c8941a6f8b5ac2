package actions;

import android.webkit.GeolocationPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A page's geolocation prompt, answered once the app holds the location permission: kind 6 grants
 * the origin (not remembered).
 */
public final class PromptAction implements Function0<Unit> {
    public final int kind;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public PromptAction(int kind, GeolocationPermissions.Callback callback, String origin) {
        this.kind = kind;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final Unit invoke() {
        // Grants the origin's geolocation request; the last argument, false, means the grant is
        // not retained, so later requests from the origin ask again.
        this.callback.invoke(this.origin, true, false);
        return Unit.INSTANCE;
    }
}
