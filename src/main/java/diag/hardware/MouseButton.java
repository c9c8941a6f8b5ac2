/*
 * Mouse buttons, each serialized as its lowercase name such as left.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum MouseButton {
  @Json(name = "left") LEFT, @Json(name = "middle") MIDDLE, @Json(name = "right") RIGHT;

  private MouseButton() {}
}
