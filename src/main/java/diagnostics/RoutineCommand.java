/*
 * Four routine commands, serialized by Moshi under lowercase @Json names, which ActionSwitchMap
 * numbers.
 */
package diagnostics;

import com.squareup.moshi.Json;

public enum RoutineCommand {
    @Json(name = "cancel") CANCEL,
    @Json(name = "remove") REMOVE,
    @Json(name = "resume") RESUME,
    @Json(name = "status") STATUS
}
