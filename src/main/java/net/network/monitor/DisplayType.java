package net.network.monitor;

import com.squareup.moshi.Json;

/**
 * Input type of a display in a DisplayInfo report.
 */
public enum DisplayType {
    /**
     * Serialized as "unknown" whatever the constant is named.
     */
    @Json(name = "unknown") UNKNOWN
}
