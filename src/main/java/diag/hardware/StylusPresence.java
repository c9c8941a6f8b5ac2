/*
 * Stylus presence with an unknown state, serialized as snake_case such as not_present.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum StylusPresence {
  @Json(name = "unknown") UNKNOWN,
  @Json(name = "present") PRESENT,
  @Json(name = "not_present") NOT_PRESENT;

  private StylusPresence() {}
}
