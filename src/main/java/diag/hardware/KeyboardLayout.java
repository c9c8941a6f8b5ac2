package diag.hardware;

import w7.i_2;

/**
 * Unknown covers layouts other than ANSI, ISO or JIS.
 */
public enum KeyboardLayout {
  @i_2(name = "unknown") UNKNOWN,
  @i_2(name = "ansi") ANSI,
  @i_2(name = "iso") ISO,
  @i_2(name = "jis") JIS;

  private KeyboardLayout() {}
}
