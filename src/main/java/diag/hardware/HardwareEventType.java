package diag.hardware;

import w7.i_2;

/**
 * Each annotated name is the external key for that event kind; keep them unique, since two
 * constants sharing one name could not be told apart.
 */
public enum HardwareEventType {
  @i_2(name = "audio_jack") AUDIO_JACK,
  @i_2(name = "lid") LID,
  @i_2(name = "usb") USB,
  @i_2(name = "sd_card") SD_CARD,
  @i_2(name = "power") POWER,
  @i_2(name = "keyboard_diagnostic") KEYBOARD_DIAGNOSTIC,
  @i_2(name = "stylus_garage") STYLUS_GARAGE,
  @i_2(name = "touchpad_button") TOUCHPAD_BUTTON,
  @i_2(name = "touchpad_touch") TOUCHPAD_TOUCH,
  @i_2(name = "touchpad_connected") TOUCHPAD_CONNECTED,
  @i_2(name = "touchscreen_touch") TOUCHSCREEN_TOUCH,
  @i_2(name = "touchscreen_connected") TOUCHSCREEN_CONNECTED,
  @i_2(name = "external_display") EXTERNAL_DISPLAY,
  @i_2(name = "stylus_touch") STYLUS_TOUCH,
  @i_2(name = "stylus_connected") STYLUS_CONNECTED;

  private HardwareEventType() {}
}
