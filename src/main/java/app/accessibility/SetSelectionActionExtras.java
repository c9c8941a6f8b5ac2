/*
 * Empty abstract ActionExtras subtype, recorded for set-selection.
 */
package app.accessibility;

public abstract class SetSelectionActionExtras extends ActionExtras {}
