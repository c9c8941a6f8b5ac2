package network;

import com.squareup.moshi.Json;

/**
 * Transport of a NetworkInfo, as Android's NetworkCapabilities reports it.
 */
public enum TransportType {
    @Json(name = "cellular") CELLULAR,
    @Json(name = "ethernet") ETHERNET,
    @Json(name = "vpn") VPN,
    @Json(name = "wifi") WIFI
}
