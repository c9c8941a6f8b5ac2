package diag.hardware;

import w7.i_2;

/**
 * Only left, middle and right exist; any other button name has no constant here.
 */
public enum MouseButton {
  @i_2(name = "left") LEFT, @i_2(name = "middle") MIDDLE, @i_2(name = "right") RIGHT;

  private MouseButton() {}
}
