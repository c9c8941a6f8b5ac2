/*
 * Four result-callback values: UNKNOWN plus three user actions involving AC power or the power
 * button.
 */
package diagnostics;

import com.squareup.moshi.Json;

public enum RoutineResultCallback {
    /**
     * JSON uses the snake_case @Json names.
     */
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "unplug_ac_power") UNPLUG_AC_POWER,
    @Json(name = "plug_in_ac_power") PLUG_IN_AC_POWER,
    @Json(name = "press_power_button") PRESS_POWER_BUTTON
}
