/*
 * Holds a single CalendarItemStyle, built once with 0x10 and shared through a static field.
 */
package app.cache;

import util.CalendarItemStyle;

public abstract class CacheHolder {
    public static final CalendarItemStyle cache = new CalendarItemStyle(0x10);
}
