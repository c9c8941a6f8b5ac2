/*
 * Key press or release, exchanged as the strings pressed and released.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum KeyState {
  @Json(name = "pressed") PRESSED, @Json(name = "released") RELEASED;

  private KeyState() {}
}
