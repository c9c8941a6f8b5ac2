package diag.hardware;

import w7.i_2;

/**
 * Cards are inserted or removed; the annotated names are what gets mapped.
 */
public enum MediaCardState {
  @i_2(name = "inserted") INSERTED, @i_2(name = "removed") REMOVED;

  private MediaCardState() {}
}
