/*
 * Saves the state of a suspended ConvertingCollector.emit call, holding sink, buffer size, resume
 * result and label.
 */
package app.content;

import continuations.ContinuationBase;

import coroutines.SuspendContinuation;

import flows.FlowSink;

public final class WriteContinuation extends ContinuationBase {
    public int bufferSize;
    public Object result;
    public FlowSink sink;
    public int label;
    public final ConvertingCollector owner;

    public WriteContinuation(ConvertingCollector collector, SuspendContinuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label with the sign bit, then re-enters emit with a null value and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
