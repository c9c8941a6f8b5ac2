package diagnostics;

import json.JsonName;

public enum ConnectionState {
    /**
     * JSON uses the JsonName strings instead of the constant names.
     */
    @JsonName(name = "connected") CONNECTED,
    @JsonName(name = "disconnected") DISCONNECTED
}
