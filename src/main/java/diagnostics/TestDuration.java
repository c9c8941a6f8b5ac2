package diagnostics;

import com.squareup.moshi.Json;

public enum TestDuration {
    /**
     * JSON uses the snake_case @Json names.
     */
    @Json(name = "short_test") SHORT_TEST,
    @Json(name = "long_test") LONG_TEST
}
