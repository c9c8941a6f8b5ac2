package diag.hardware;

import w7.i_2;

/**
 * No key and unknown are separate constants: the first marks a slot with no key, the second a key
 * outside this list. Each annotated name is the external value for that key, so the names must
 * stay unique and match what other code expects.
 */
public enum TopRowKey {
  @i_2(name = "no_key") NO_KEY,
  @i_2(name = "unknown") UNKNOWN,
  @i_2(name = "back") BACK,
  @i_2(name = "forward") FORWARD,
  @i_2(name = "refresh") REFRESH,
  @i_2(name = "fullscreen") FULLSCREEN,
  @i_2(name = "overview") OVERVIEW,
  @i_2(name = "screenshot") SCREENSHOT,
  @i_2(name = "screen_brightness_down") SCREEN_BRIGHTNESS_DOWN,
  @i_2(name = "screen_brightness_up") SCREEN_BRIGHTNESS_UP,
  @i_2(name = "privacy_screen_toggle") PRIVACY_SCREEN_TOGGLE,
  @i_2(name = "microphone_mute") MICROPHONE_MUTE,
  @i_2(name = "volume_mute") VOLUME_MUTE,
  @i_2(name = "volume_down") VOLUME_DOWN,
  @i_2(name = "volume_up") VOLUME_UP,
  @i_2(name = "keyboard_backlight_toggle") KEYBOARD_BACKLIGHT_TOGGLE,
  @i_2(name = "keyboard_backlight_down") KEYBOARD_BACKLIGHT_DOWN,
  @i_2(name = "keyboard_backlight_up") KEYBOARD_BACKLIGHT_UP,
  @i_2(name = "next_track") NEXT_TRACK,
  @i_2(name = "previous_track") PREVIOUS_TRACK,
  @i_2(name = "play_pause") PLAY_PAUSE,
  @i_2(name = "screen_mirror") SCREEN_MIRROR,
  @i_2(name = "delete") DELETE;

  private TopRowKey() {}
}
