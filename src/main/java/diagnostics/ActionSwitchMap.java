/*
 * Fills a static int table, built once when the class loads, keyed by RoutineCommand ordinal.
 */
package diagnostics;

// Maps RoutineCommand constants to switch case labels.
public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$diagnostics$RoutineCommand;

    static {
        // CANCEL (ordinal 0) gets 2, REMOVE gets 3, RESUME gets 4 and STATUS (ordinal 3) gets 1.
        int[] iArr = new int[RoutineCommand.values().length];
        // A constant missing at run time throws NoSuchFieldError, and catching it leaves that slot
        // at 0.
        try {
            iArr[RoutineCommand.STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RoutineCommand.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[RoutineCommand.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[RoutineCommand.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$diagnostics$RoutineCommand = iArr;
    }
}
