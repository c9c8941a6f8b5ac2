/*
 * Connected or disconnected status, carried in JSON as the lowercase @Json names.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum ConnectedState {
  @Json(name = "connected") CONNECTED, @Json(name = "disconnected") DISCONNECTED;

  private ConnectedState() {}
}
