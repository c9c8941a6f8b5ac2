/*
 * Lid position, read and written as the JSON strings closed and opened.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum LidState {
  @Json(name = "closed") CLOSED, @Json(name = "opened") OPENED;

  private LidState() {}
}
