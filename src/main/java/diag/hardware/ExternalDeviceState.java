/*
 * External device status, serialized by Moshi as connected or disconnected strings.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum ExternalDeviceState {
  @Json(name = "connected") CONNECTED, @Json(name = "disconnected") DISCONNECTED;

  private ExternalDeviceState() {}
}
