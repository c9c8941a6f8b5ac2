package diag.hardware;

import w7.i_2;

/**
 * Its annotated names match the other connection enums, so this enum's values alone do not show
 * which one produced them.
 */
public enum ConnectedState {
  @i_2(name = "connected") CONNECTED, @i_2(name = "disconnected") DISCONNECTED;

  private ConnectedState() {}
}
