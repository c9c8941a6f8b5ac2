/*
 * Wraps Android accessibility actions so that each one carries an int action type, a platform
 * AccessibilityAction object, an optional extras class and an optional ViewFilter. The static
 * block builds wrappers for the standard actions when the class loads and keeps ten of them in
 * public constants. Legacy int actions go through the two short constructors, which pass a null
 * platform action so the full constructor builds one from the type and label. Newer actions pass
 * the framework's own constant, or null below the API level that defines it, and then the same
 * fallback builds one from the resource id. Equality and hashing depend only on the platform
 * action.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import app.support.AccessibilityActions;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat click;
    public static final AccessibilityActionCompat accessibilityFocus;
    public static final AccessibilityActionCompat clearAccessibilityFocus;
    public static final AccessibilityActionCompat scrollForward;
    public static final AccessibilityActionCompat scrollBackward;
    public static final AccessibilityActionCompat expand;
    public static final AccessibilityActionCompat collapse;
    public static final AccessibilityActionCompat dismiss;
    public static final AccessibilityActionCompat scrollUp;
    public static final AccessibilityActionCompat scrollDown;
    /**
     * Int id given to the platform action when this class builds one; toString also looks up its
     * symbolic name from it.
     */
    public final int actionType;
    /**
     * Declared as Object, but getPlatformId and toString cast it to AccessibilityAction, so
     * anything stored here must be one. After construction it is never null, because a null
     * argument is replaced by a freshly built action.
     */
    public final Object platformAction;
    /**
     * Extras type recorded with the action, such as SetSelectionActionExtras for set-selection;
     * null where the table gives none.
     */
    public final Class extrasClass;
    /**
     * Optional ViewFilter; every entry in the static table, and both short constructors, pass null
     * here.
     */
    public final ViewFilter filter;

    static {
        // The first group uses the legacy int action constants; with a null label, the constructor
        // wraps each one in a new AccessibilityAction built from that int.
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_FOCUS, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SELECT, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, (String) null);
        click = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK, (String) null);
        accessibilityFocus = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, (String) null);
        clearAccessibilityFocus = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, (String) null);
        // Granularity and HTML element moves record their extras type through the Class
        // constructor, which also leaves the label null.
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, GranularityActionExtras.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, GranularityActionExtras.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, HtmlElementActionExtras.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT, HtmlElementActionExtras.class);
        scrollForward = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, (String) null);
        scrollBackward = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COPY, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PASTE, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CUT, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_SELECTION, SetSelectionActionExtras.class);
        expand = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_EXPAND, (String) null);
        collapse = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COLLAPSE, (String) null);
        dismiss = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_DISMISS, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_TEXT, SetTextActionExtras.class);
        // From here on the framework's AccessibilityAction constants are passed directly, with the
        // matching android.R.id value as actionType, so the shared platform instance is kept
        // instead of a new one being built.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionActionExtras.class);
        scrollUp = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        scrollDown = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below API 29 the conditional yields null, so the constructor falls back to new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null); on 29 and later the
        // framework constant is used. The same pattern repeats below with thresholds 30, 32, 33
        // and 34.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressActionExtras.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowActionExtras.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // On API 34 and later the platform object comes from
        // AccessibilityActions.scrollInDirection(); on older levels it is built from the resource
        // id.
        new AccessibilityActionCompat(
                Build.VERSION.SDK_INT >= 34 ? AccessibilityActions.scrollInDirection() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Label-only form: there is no platform action, filter or extras type, so a new
     * AccessibilityAction is built from actionType and label.
     */
    public AccessibilityActionCompat(int actionType, String label) {
        this(null, actionType, label, null, null);
    }

    /**
     * Extras-only form: label, filter and platform action are all null. The (String) null casts in
     * the static block select the other overload, because a bare null would be ambiguous between
     * these two.
     */
    public AccessibilityActionCompat(int actionType, Class extrasClass) {
        this(null, actionType, null, null, extrasClass);
    }

    public AccessibilityActionCompat(Object platformAction, int actionType, CharSequence label, ViewFilter filter, Class extrasClass) {
        this.actionType = actionType;
        this.filter = filter;
        // A supplied platform action is stored as is, and actionType is then kept as given without
        // being checked against that action's id.
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionType, label);
        } else {
            this.platformAction = platformAction;
        }
        this.extrasClass = extrasClass;
    }

    public final int getPlatformId() {
        // For actions built here this returns actionType; for a supplied framework constant it
        // returns that constant's own id.
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        // Only the platform actions are compared, so wrappers with different extras types or
        // filters but equal platform actions are equal. hashCode reads the same field, which keeps
        // the two consistent.
        Object otherObj = ((AccessibilityActionCompat) other).platformAction;
        if (this.platformAction == null) {
            return otherObj == null;
        }
        return this.platformAction.equals(otherObj);
    }

    @Override
    public final int hashCode() {
        if (this.platformAction != null) {
            return this.platformAction.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        // When NodeInfoCompat reports ACTION_UNKNOWN for the type and the platform action has a
        // label, the label is printed instead; otherwise the literal ACTION_UNKNOWN stays.
        String actionSymbolicName = NodeInfoCompat.actionSymbolicName(this.actionType);
        if (actionSymbolicName.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
            actionSymbolicName = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
        }
        sb.append(actionSymbolicName);
        return sb.toString();
    }
}
