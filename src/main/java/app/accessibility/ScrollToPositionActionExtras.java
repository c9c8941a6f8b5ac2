/*
 * Empty abstract ActionExtras subtype, recorded for scroll-to-position.
 */
package app.accessibility;

public abstract class ScrollToPositionActionExtras extends ActionExtras {}
