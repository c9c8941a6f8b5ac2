package diag.hardware;

import w7.i_2;

/**
 * Unknown is kept apart from not present, so an undetermined presence is not read as absent.
 */
public enum StylusPresence {
  @i_2(name = "unknown") UNKNOWN,
  @i_2(name = "present") PRESENT,
  @i_2(name = "not_present") NOT_PRESENT;

  private StylusPresence() {}
}
