package diag.hardware;

import w7.i_2;

/**
 * Unknown is listed first, so its ordinal is zero; reordering changes every ordinal.
 */
public enum PowerKeyAction {
  @i_2(name = "unknown") UNKNOWN,
  @i_2(name = "power") POWER,
  @i_2(name = "lock") LOCK,
  @i_2(name = "control_panel") CONTROL_PANEL;

  private PowerKeyAction() {}
}
