/*
 * Moshi JSON names; the tracker yields CONNECTED, or ONLINE when validated.
 */
package network;

import com.squareup.moshi.Json;

/**
 * State of a NetworkInfo.
 */
public enum ConnectionState {
    @Json(name = "not_connected") NOT_CONNECTED,
    @Json(name = "connected") CONNECTED,
    @Json(name = "online") ONLINE
}
