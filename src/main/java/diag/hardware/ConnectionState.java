/*
 * Same two JSON strings as ConnectedState, kept as a separate enum type.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum ConnectionState {
  @Json(name = "connected") CONNECTED, @Json(name = "disconnected") DISCONNECTED;

  private ConnectionState() {}
}
