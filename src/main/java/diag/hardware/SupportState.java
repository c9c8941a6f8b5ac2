package diag.hardware;

import w7.i_2;

/**
 * The annotated lowercase names, not the constant names, are the values this enum maps to.
 */
public enum SupportState {
  @i_2(name = "supported") SUPPORTED, @i_2(name = "unsupported") UNSUPPORTED;

  private SupportState() {}
}
