package diag.hardware;

import w7.i_2;

/**
 * Constants carry lowercase annotated names; changing one changes every value stored or sent under
 * it.
 */
public enum ConnectionState {
  @i_2(name = "connected") CONNECTED, @i_2(name = "disconnected") DISCONNECTED;

  private ConnectionState() {}
}
