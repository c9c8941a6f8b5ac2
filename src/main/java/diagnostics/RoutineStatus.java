package diagnostics;

import com.squareup.moshi.Json;

public enum RoutineStatus {
    /**
     * JSON uses the snake_case @Json names. runRoutine returns UNSUPPORTED for types outside
     * its list and RUNNING after it starts a routine.
     */
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "ready") READY,
    @Json(name = "running") RUNNING,
    @Json(name = "waiting_user_action") WAITING_USER_ACTION,
    @Json(name = "passed") PASSED,
    @Json(name = "failed") FAILED,
    @Json(name = "error") ERROR,
    @Json(name = "cancelled") CANCELLED,
    @Json(name = "failed_to_start") FAILED_TO_START,
    @Json(name = "removed") REMOVED,
    @Json(name = "cancelling") CANCELLING,
    @Json(name = "unsupported") UNSUPPORTED,
    @Json(name = "not_run") NOT_RUN
}
