/*
 * Flow collector that turns each emitted value into JSON text with Json.Default and passes that
 * text straight to callback. emit never suspends: it finishes encoding and delivery before
 * returning Unit.INSTANCE, so the next value is collected only after callback returns.
 */
package app.diagnostics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.serialization.json.Json;

/**
 * kind 0 encodes BatteryDisplayInfo; any other kind encodes BandwidthTestResponse; the JSON
 * string goes to callback.
 */
public final class ResultCollector implements FlowCollector<Object> {
    // Selects which value type this collector encodes
    public final int kind;
    /**
     * Invoked directly from emit, once per value, on whichever thread runs the collection.
     */
    public final Function1<String, Unit> callback;

    public ResultCollector(Function1<String, Unit> callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                {
                    // A value of the wrong type for kind fails here with ClassCastException.
                    BatteryDisplayInfo info = (BatteryDisplayInfo) value;
                    Json json = Json.Default;
                    String encoded = json.encodeToString(BatteryDisplayInfo.Companion.serializer(), info);
                    callback.invoke(encoded);
                    return Unit.INSTANCE;
                }
            default:
                {
                    BandwidthTestResponse report = (BandwidthTestResponse) value;
                    Json json = Json.Default;
                    String encoded = json.encodeToString(BandwidthTestResponse.Companion.serializer(), report);
                    callback.invoke(encoded);
                    return Unit.INSTANCE;
                }
        }
    }
}
