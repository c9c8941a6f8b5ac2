package app.diagnostics;

/**
 * kind 0 encodes BatteryDisplayInfo; any other kind encodes StatusReport; the JSON string goes to
 * callback.
 */
public final class ResultCollector implements pc.g_2 {
    // Selects which value type this collector encodes
    public final int kind;
    public final r9.k_2 callback;

    public ResultCollector(r9.k_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Each emitted value is encoded and passed on right away; nothing is buffered.
     */
    @Override
    public final Object o(Object value, h9.c_2 continuation) {
        switch (kind) {
            case 0:
                {
                    BatteryDisplayInfo info = (BatteryDisplayInfo) value;
                    dd.d_2 json = dd.d_2.d;
                    String encoded = json.b(BatteryDisplayInfo.Companion.serializer(), info);
                    callback.l(encoded);
                    return d9.b0_2.a;
                }
            default:
                {
                    StatusReport report = (StatusReport) value;
                    dd.d_2 json = dd.d_2.d;
                    String encoded = json.b(StatusReport.Companion.serializer(), report);
                    callback.l(encoded);
                    return d9.b0_2.a;
                }
        }
    }
}
