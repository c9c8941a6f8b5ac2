/*
 * Input source kinds: internal, USB, Bluetooth, or the explicit "unknown" string.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum InputSourceType {
  @Json(name = "internal") INTERNAL,
  @Json(name = "usb") USB,
  @Json(name = "bluetooth") BLUETOOTH,
  @Json(name = "unknown") UNKNOWN;

  private InputSourceType() {}
}
