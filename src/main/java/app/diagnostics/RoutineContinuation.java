/*
 * Holds the callback, session, resumed value and label for BatteryInfo2.runRoutine, and re-enters
 * that method with itself each time v is called.
 */
package app.diagnostics;

public final class RoutineContinuation extends j9.c_2 {

    public r9.k_2 callback;

    public RoutineSession session;

    public Object result;

    public int label;

    public final BatteryInfo2 owner;

    public RoutineContinuation(BatteryInfo2 owner, h9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return BatteryInfo2.runRoutine(this.owner, null, this);
    }
}
