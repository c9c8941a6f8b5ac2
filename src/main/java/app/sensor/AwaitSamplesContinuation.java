/*
 * Holds the resume result and label of a suspended SensorRoutine.awaitSensorSamples call, and
 * re-enters that static method when resumed.
 */
package app.sensor;

import continuations.ContinuationBase;

public final class AwaitSamplesContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SensorRoutine owner;

    public AwaitSamplesContinuation(SensorRoutine sensorRoutine, ContinuationBase completion) {
        super(completion);
        this.owner = sensorRoutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on the label before awaitSensorSamples is called again with the
        // owner and this object.
        this.label |= Integer.MIN_VALUE;
        return SensorRoutine.awaitSensorSamples(this.owner, this);
    }
}
