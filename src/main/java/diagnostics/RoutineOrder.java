package diagnostics;

import com.squareup.moshi.Json;

public enum RoutineOrder {
    /**
     * JSON uses the lowercase JsonName values.
     */
    @Json(name = "linear") LINEAR,
    @Json(name = "random") RANDOM
}
