/*
 * Match outcomes whose JSON names under Moshi are the annotated texts; for example, NOT_MATCHED
 * appears as "Not Matched".
 */
package app.sensor;

import com.squareup.moshi.Json;

public enum MatchStatus {
    @Json(name = "Matched")
    MATCHED,
    @Json(name = "Not Matched")
    NOT_MATCHED,
    @Json(name = "Not Configured")
    NOT_CONFIGURED;

    MatchStatus() {
    }
}
