package diagnostics;

import json.JsonName;

public enum RoutineStatus {
    /**
     * JSON uses the snake_case JsonName values. runRoutine returns UNSUPPORTED for types outside
     * its list and RUNNING after it starts a routine.
     */
    @JsonName(name = "unknown") UNKNOWN,
    @JsonName(name = "ready") READY,
    @JsonName(name = "running") RUNNING,
    @JsonName(name = "waiting_user_action") WAITING_USER_ACTION,
    @JsonName(name = "passed") PASSED,
    @JsonName(name = "failed") FAILED,
    @JsonName(name = "error") ERROR,
    @JsonName(name = "cancelled") CANCELLED,
    @JsonName(name = "failed_to_start") FAILED_TO_START,
    @JsonName(name = "removed") REMOVED,
    @JsonName(name = "cancelling") CANCELLING,
    @JsonName(name = "unsupported") UNSUPPORTED,
    @JsonName(name = "not_run") NOT_RUN
}
