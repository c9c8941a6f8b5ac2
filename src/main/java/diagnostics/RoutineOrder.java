package diagnostics;

import json.JsonName;

public enum RoutineOrder {
    /**
     * JSON uses the lowercase JsonName values.
     */
    @JsonName(name = "linear") LINEAR,
    @JsonName(name = "random") RANDOM
}
