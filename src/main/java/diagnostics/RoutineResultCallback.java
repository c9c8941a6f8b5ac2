package diagnostics;

import json.JsonName;

public enum RoutineResultCallback {
    /**
     * JSON uses the snake_case JsonName values.
     */
    @JsonName(name = "unknown") UNKNOWN,
    @JsonName(name = "unplug_ac_power") UNPLUG_AC_POWER,
    @JsonName(name = "plug_in_ac_power") PLUG_IN_AC_POWER,
    @JsonName(name = "press_power_button") PRESS_POWER_BUTTON
}
