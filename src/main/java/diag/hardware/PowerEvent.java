/*
 * AC adapter and OS suspend or resume events, each as snake_case JSON strings.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum PowerEvent {
  @Json(name = "ac_inserted") AC_INSERTED,
  @Json(name = "ac_removed") AC_REMOVED,
  @Json(name = "os_suspend") OS_SUSPEND,
  @Json(name = "os_resume") OS_RESUME;

  private PowerEvent() {}
}
