/*
 * Wraps a source flow so that the delegate emits into a ConvertingCollector, which is built from
 * the stored media type, charset, type descriptor and body and wraps the caller's sink.
 */
package app.content;

import core.Unit;

import coroutines.SuspendContinuation;

import flows.BaseFlow;
import flows.FlowSink;
import flows.FlowSource;

import http.MediaType;

import intrinsics.SuspendState;

import java.nio.charset.Charset;

import types.TypeDescriptor;

public final class BodyConverter implements FlowSource {
    public final Object body;
    public final BaseFlow delegate;
    public final MediaType mediaType;
    public final Charset charset;
    public final TypeDescriptor typeInfo;

    public BodyConverter(BaseFlow delegate, MediaType mediaType, Charset charset, TypeDescriptor typeInfo, Object body) {
        this.delegate = delegate;
        this.mediaType = mediaType;
        this.charset = charset;
        this.typeInfo = typeInfo;
        this.body = body;
    }

    @Override
    public final Object collect(FlowSink sink, SuspendContinuation continuation) {
        Object result = delegate.collect(new ConvertingCollector(sink, mediaType, charset, typeInfo, body),
                continuation);
        // A suspended delegate returns the suspension marker, which is passed up unchanged so that
        // the caller suspends too. Any other result means collection finished and is reported as
        // Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
