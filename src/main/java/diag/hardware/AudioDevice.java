package diag.hardware;

import w7.i_2;

/**
 * Each constant's annotated name is the string form used for it; renaming the Java constant leaves
 * that string unchanged.
 */
public enum AudioDevice {
  @i_2(name = "headphone")
  HEADPHONE,
  @i_2(name = "microphone")
  MICROPHONE;

  private AudioDevice() {}
}
