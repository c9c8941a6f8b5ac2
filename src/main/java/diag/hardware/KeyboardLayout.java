/*
 * Keyboard layouts ANSI, ISO and JIS plus UNKNOWN, each as its lowercase JSON name.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum KeyboardLayout {
  @Json(name = "unknown") UNKNOWN,
  @Json(name = "ansi") ANSI,
  @Json(name = "iso") ISO,
  @Json(name = "jis") JIS;

  private KeyboardLayout() {}
}
