/*
 * Power key actions, including unknown, as snake_case JSON names like control_panel.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum PowerKeyAction {
  @Json(name = "unknown") UNKNOWN,
  @Json(name = "power") POWER,
  @Json(name = "lock") LOCK,
  @Json(name = "control_panel") CONTROL_PANEL;

  private PowerKeyAction() {}
}
