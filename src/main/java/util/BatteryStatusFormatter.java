/*
 * Maps the four known BatteryManager status codes to fixed labels, such as BATTERY_STATUS_FULL to
 * "Full". Any other code, including BATTERY_STATUS_UNKNOWN, gives "Unknown". The class is
 * stateless and cannot be instantiated.
 */
package util;

import android.os.BatteryManager;

// Turns a BatteryManager status code into the status string of the battery reports.
public final class BatteryStatusFormatter {
    private BatteryStatusFormatter() {
    }

    public static String format(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            default:
                return "Unknown";
        }
    }
}
