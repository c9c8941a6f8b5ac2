package diag.hardware;

import w7.i_2;

/**
 * Unknown is its own constant, giving a source that fits none of the others a value.
 */
public enum InputSourceType {
  @i_2(name = "internal") INTERNAL,
  @i_2(name = "usb") USB,
  @i_2(name = "bluetooth") BLUETOOTH,
  @i_2(name = "unknown") UNKNOWN;

  private InputSourceType() {}
}
