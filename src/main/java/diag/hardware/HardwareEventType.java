/*
 * Hardware event categories; Moshi maps each constant to and from the snake_case string in its
 * @Json annotation.
 */
package diag.hardware;

import com.squareup.moshi.Json;

/**
 * HardwareEventMonitor.sendEvent turns each constant into a page callback name, for example
 * TOUCHPAD_TOUCH becomes onTouchpadTouchEvent, so any new constant also needs a case there.
 */
public enum HardwareEventType {
  @Json(name = "audio_jack") AUDIO_JACK,
  @Json(name = "lid") LID,
  @Json(name = "usb") USB,
  @Json(name = "sd_card") SD_CARD,
  @Json(name = "power") POWER,
  @Json(name = "keyboard_diagnostic") KEYBOARD_DIAGNOSTIC,
  @Json(name = "stylus_garage") STYLUS_GARAGE,
  @Json(name = "touchpad_button") TOUCHPAD_BUTTON,
  @Json(name = "touchpad_touch") TOUCHPAD_TOUCH,
  @Json(name = "touchpad_connected") TOUCHPAD_CONNECTED,
  @Json(name = "touchscreen_touch") TOUCHSCREEN_TOUCH,
  @Json(name = "touchscreen_connected") TOUCHSCREEN_CONNECTED,
  @Json(name = "external_display") EXTERNAL_DISPLAY,
  @Json(name = "stylus_touch") STYLUS_TOUCH,
  @Json(name = "stylus_connected") STYLUS_CONNECTED;

  private HardwareEventType() {}
}
