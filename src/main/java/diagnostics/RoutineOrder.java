package diagnostics;

import com.squareup.moshi.Json;

public enum RoutineOrder {
    /**
     * JSON uses the lowercase @Json names.
     */
    @Json(name = "linear") LINEAR,
    @Json(name = "random") RANDOM
}
