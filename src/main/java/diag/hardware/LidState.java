package diag.hardware;

import w7.i_2;

/**
 * Only closed and opened exist; the annotated names are the mapped values.
 */
public enum LidState {
  @i_2(name = "closed") CLOSED, @i_2(name = "opened") OPENED;

  private LidState() {}
}
