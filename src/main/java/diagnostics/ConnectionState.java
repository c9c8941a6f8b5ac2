package diagnostics;

import com.squareup.moshi.Json;

public enum ConnectionState {
    /**
     * JSON uses the @Json names instead of the constant names.
     */
    @Json(name = "connected") CONNECTED,
    @Json(name = "disconnected") DISCONNECTED
}
