package diag.hardware;

import w7.i_2;

/**
 * Chrome OS is the only named type; everything else has to be unknown.
 */
public enum OsType {
  @i_2(name = "unknown") UNKNOWN, @i_2(name = "chrome_os") CHROME_OS;

  private OsType() {}
}
