package app.diagnostics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function2;

/**
 * One-shot device facts: kind 0 the serial number, 1 the model name, 2 the Android version and 3
 * the app's version name. The params are ignored.
 */
public final class DeviceInfoMethod implements Function2<String, Object, Object> {
    public final int kind;
    public final Context context;

    public DeviceInfoMethod(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(String params, Object continuation) {
        // Any kind other than 0, 1 and 2 falls to the version-name branch.
        switch (kind) {
            case 0:
                try {
                    return Build.getSerial();
                } catch (SecurityException e) {
                    // getSerial() needs a privileged permission; without it the serial is "".
                    Log.w("AsusBridge", "Failed to get serial number.");
                    return "";
                }
            case 1:
                return Build.MODEL;
            case 2:
                return Build.VERSION.RELEASE;
            default:
                try {
                    // String.valueOf turns a null versionName into "null", not an empty string.
                    return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package gives "", the same as a failed serial lookup.
                    return "";
                }
        }
    }
}
