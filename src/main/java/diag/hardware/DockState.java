/*
 * Dock connection status using the same connected and disconnected JSON strings.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum DockState {
  @Json(name = "connected") CONNECTED, @Json(name = "disconnected") DISCONNECTED;

  private DockState() {}
}
