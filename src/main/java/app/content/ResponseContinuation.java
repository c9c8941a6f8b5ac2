/*
 * Saves the state of a suspended ValueCollector.emit call (sink, buffer size, resume result and
 * label) so the call can resume later.
 */
package app.content;

import collectors.ValueCollector;

import continuations.ContinuationBase;

import coroutines.SuspendContinuation;

import flows.FlowSink;

public final class ResponseContinuation extends ContinuationBase {
    public int bufferSize;
    public Object result;
    public FlowSink sink;
    public int label;
    public final ValueCollector owner;

    public ResponseContinuation(ValueCollector collector, SuspendContinuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label is set before emit is re-entered with a null value and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
