package diag.hardware;

import w7.i_2;

/**
 * Annotated names connected and disconnected are the values this enum maps to.
 */
public enum ExternalDeviceState {
  @i_2(name = "connected") CONNECTED, @i_2(name = "disconnected") DISCONNECTED;

  private ExternalDeviceState() {}
}
