/*
 * Audio device kinds, each read and written as its lowercase @Json name.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum AudioDevice {
  @Json(name = "headphone")
  HEADPHONE,
  @Json(name = "microphone")
  MICROPHONE;

  private AudioDevice() {}
}
