/*
 * Whether something is supported, exchanged as supported or unsupported strings.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum SupportState {
  @Json(name = "supported") SUPPORTED, @Json(name = "unsupported") UNSUPPORTED;

  private SupportState() {}
}
