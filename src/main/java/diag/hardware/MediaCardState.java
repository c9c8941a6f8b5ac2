/*
 * Media card insertion status, exchanged as inserted or removed JSON strings.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum MediaCardState {
  @Json(name = "inserted") INSERTED, @Json(name = "removed") REMOVED;

  private MediaCardState() {}
}
