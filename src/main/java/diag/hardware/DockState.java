package diag.hardware;

import w7.i_2;

/**
 * Annotated names are the values this enum maps to; editing them changes the mapped output.
 */
public enum DockState {
  @i_2(name = "connected") CONNECTED, @i_2(name = "disconnected") DISCONNECTED;

  private DockState() {}
}
