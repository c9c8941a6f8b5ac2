/*
 * Empty abstract ActionExtras subtype, recorded for movement-granularity actions.
 */
package app.accessibility;

public abstract class GranularityActionExtras extends ActionExtras {}
