/*
 * Holds the state of a suspended SerializationConverter.deserialize call across resumptions: the
 * saved charset, body, channel and type descriptor, plus the resume value and the state label.
 */
package app.content;

import buffers.ByteSource;

import continuations.ContinuationBase;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import types.TypeDescriptor;

public final class BodyReadContinuation extends ContinuationBase {
    public Charset charset;
    public ByteSource body;
    public t_2 channel;
    public int label;
    public final SerializationConverter owner;
    public TypeDescriptor typeInfo;
    public Object value;

    public BodyReadContinuation(SerializationConverter converter, ContinuationBase completion) {
        super(completion);
        this.owner = converter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks the label before deserialize is re-entered. Because that call
        // passes null arguments and this object as the continuation, the saved fields must carry
        // all the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deserialize(null, null, null, this);
    }
}
