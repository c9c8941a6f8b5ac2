/*
 * Stores the resumed value and re-enters BandwidthTest.runTest with itself, carrying a runner, the
 * last result and a label between calls.
 */
package app.diagnostics;

public final class BandwidthContinuation extends j9.c_2 {

    public NetworkTestRunner runner;

    public Object result;

    public int label;

    public final BandwidthTest owner;

    public BandwidthContinuation(BandwidthTest owner, h9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry, leaving the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return BandwidthTest.runTest(this.owner, null, this);
    }
}
