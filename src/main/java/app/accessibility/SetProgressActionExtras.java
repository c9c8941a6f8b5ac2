/*
 * Empty abstract ActionExtras subtype, recorded for the set-progress action.
 */
package app.accessibility;

public abstract class SetProgressActionExtras extends ActionExtras {}
