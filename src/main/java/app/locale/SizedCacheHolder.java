/*
 * Holds a single f8.c_2, built once with 4 and shared through a static field.
 */
package app.locale;

public abstract class SizedCacheHolder {
    public static final f8.c_2 cache = new f8.c_2(0x4);
}
