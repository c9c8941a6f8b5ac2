package diag.hardware;

import w7.i_2;

/**
 * Power supply and suspend events share one enum, each mapped through its annotated lowercase
 * name.
 */
public enum PowerEvent {
  @i_2(name = "ac_inserted") AC_INSERTED,
  @i_2(name = "ac_removed") AC_REMOVED,
  @i_2(name = "os_suspend") OS_SUSPEND,
  @i_2(name = "os_resume") OS_RESUME;

  private PowerEvent() {}
}
