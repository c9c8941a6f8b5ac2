/*
 * Empty abstract ActionExtras subtype, recorded for HTML element navigation.
 */
package app.accessibility;

public abstract class HtmlElementActionExtras extends ActionExtras {}
