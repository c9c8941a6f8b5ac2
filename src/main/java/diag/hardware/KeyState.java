package diag.hardware;

import w7.i_2;

/**
 * A key is only pressed or released; the annotated lowercase names are what gets mapped.
 */
public enum KeyState {
  @i_2(name = "pressed") PRESSED, @i_2(name = "released") RELEASED;

  private KeyState() {}
}
