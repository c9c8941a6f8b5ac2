/*
 * Top-row key functions, each read and written by Moshi as the snake_case name in its @Json
 * annotation. With Moshi's built-in enum adapter, a JSON string matching none of these names fails
 * to parse instead of falling back to UNKNOWN.
 */
package diag.hardware;

import com.squareup.moshi.Json;

public enum TopRowKey {
  /**
   * NO_KEY and UNKNOWN are distinct constants with distinct JSON strings, no_key and unknown.
   */
  @Json(name = "no_key") NO_KEY,
  @Json(name = "unknown") UNKNOWN,
  @Json(name = "back") BACK,
  @Json(name = "forward") FORWARD,
  @Json(name = "refresh") REFRESH,
  @Json(name = "fullscreen") FULLSCREEN,
  @Json(name = "overview") OVERVIEW,
  @Json(name = "screenshot") SCREENSHOT,
  @Json(name = "screen_brightness_down") SCREEN_BRIGHTNESS_DOWN,
  @Json(name = "screen_brightness_up") SCREEN_BRIGHTNESS_UP,
  @Json(name = "privacy_screen_toggle") PRIVACY_SCREEN_TOGGLE,
  @Json(name = "microphone_mute") MICROPHONE_MUTE,
  @Json(name = "volume_mute") VOLUME_MUTE,
  @Json(name = "volume_down") VOLUME_DOWN,
  @Json(name = "volume_up") VOLUME_UP,
  @Json(name = "keyboard_backlight_toggle") KEYBOARD_BACKLIGHT_TOGGLE,
  @Json(name = "keyboard_backlight_down") KEYBOARD_BACKLIGHT_DOWN,
  @Json(name = "keyboard_backlight_up") KEYBOARD_BACKLIGHT_UP,
  @Json(name = "next_track") NEXT_TRACK,
  @Json(name = "previous_track") PREVIOUS_TRACK,
  @Json(name = "play_pause") PLAY_PAUSE,
  @Json(name = "screen_mirror") SCREEN_MIRROR,
  @Json(name = "delete") DELETE;

  private TopRowKey() {}
}
