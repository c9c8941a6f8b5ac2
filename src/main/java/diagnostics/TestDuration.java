package diagnostics;

import json.JsonName;

public enum TestDuration {
    /**
     * JSON uses the snake_case JsonName values.
     */
    @JsonName(name = "short_test") SHORT_TEST,
    @JsonName(name = "long_test") LONG_TEST
}
