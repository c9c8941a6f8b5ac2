/*
 * Holds the state of a suspended SerializationConverter.serialize call: media type, charset, body,
 * type descriptor, resume value and state label.
 */
package app.content;

import continuations.ContinuationBase;

import http.MediaType;

import java.nio.charset.Charset;

import types.TypeDescriptor;

public final class ConvertContinuation extends ContinuationBase {
    public int label;
    public final SerializationConverter owner;
    public Charset charset;
    public MediaType mediaType;
    public Object body;
    public TypeDescriptor typeInfo;
    public Object value;

    public ConvertContinuation(SerializationConverter converter, ContinuationBase completion) {
        super(completion);
        this.owner = converter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags the label for re-entry. serialize then gets null arguments and
        // depends on this object's saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.serialize(null, null, null, null, this);
    }
}
