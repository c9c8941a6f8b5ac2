package app.sensor;

import json.JsonName;

/**
 * Each constant carries a JSON name that differs from the constant's own name.
 */
public enum MatchStatus {
    @JsonName(name = "Matched")
    MATCHED,
    @JsonName(name = "Not Matched")
    NOT_MATCHED,
    @JsonName(name = "Not Configured")
    NOT_CONFIGURED;

    MatchStatus() {
    }
}
