/*
 * Empty abstract ActionExtras subtype, recorded for the move-window action.
 */
package app.accessibility;

public abstract class MoveWindowActionExtras extends ActionExtras {}
