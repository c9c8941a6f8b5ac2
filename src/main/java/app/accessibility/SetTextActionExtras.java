/*
 * Empty abstract ActionExtras subtype, recorded for the set-text action.
 */
package app.accessibility;

public abstract class SetTextActionExtras extends ActionExtras {}
