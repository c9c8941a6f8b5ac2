/*
 * Operating system kind, either unknown or chrome_os in JSON.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum OsType {
  @Json(name = "unknown") UNKNOWN, @Json(name = "chrome_os") CHROME_OS;

  private OsType() {}
}
