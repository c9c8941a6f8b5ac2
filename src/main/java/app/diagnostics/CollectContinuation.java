/*
 * Resume record for a suspending call on source: v stores the incoming result, marks label, and
 * calls source.o again with itself. result, label and collector are fields for that call to read;
 * collector is never set by this class.
 */
package app.diagnostics;

public final class CollectContinuation extends j9.c_2 {
    public Object result;
    public int label;
    public pc.g_2 collector;
    public final e0.g_2 source;

    public CollectContinuation(e0.g_2 source, h9.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        // Sign bit marks this continuation as resumed
        label |= 0x80000000;
        return source.o(null, this);
    }
}
