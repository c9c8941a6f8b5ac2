/*
 * Suspend body that turns key into a Params using the repository's json object and the Params
 * serializer. It then hands a new SuspendTask, built from the repository, those params and
 * callback, to mc.a0_2.v together with the current scope. j starts it by building a copy through
 * t, which records the scope, and running v on that copy.
 */
package app.diagnostics;

import app.coroutines.SuspendTask;

public final class LoadParamsCoroutine extends j9.i_2 implements r9.n_2 {
    /**
     * Set only by t, so an instance made with the constructor alone has a null scope.
     */
    public Object scope;
    public final DisplayRepository repository;
    public final String key;
    public final r9.k_2 callback;

    public LoadParamsCoroutine(DisplayRepository repository, String key, r9.k_2 callback, h9.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object j(Object value, Object continuation) {
        mc.y_2 coroutineScope = (mc.y_2) value;
        return ((LoadParamsCoroutine) t((h9.c_2) continuation, coroutineScope)).v(d9.b0_2.a);
    }

    @Override
    public final h9.c_2 t(h9.c_2 continuation, Object scope) {
        String key = this.key;
        r9.k_2 callback = this.callback;
        LoadParamsCoroutine coroutine = new LoadParamsCoroutine(repository, key, callback, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object v(Object result) {
        d9.a_2.f(result);
        mc.y_2 coroutineScope = (mc.y_2) this.scope;
        DisplayRepository repository = this.repository;
        dd.d_2 json = repository.json;
        yc.a_2 deserializer = Params.Companion.serializer();
        // If externalOnly is absent, Params' constructor makes it false.
        Params params = (Params) json.a(key, deserializer);
        return mc.a0_2.v(coroutineScope, null, new SuspendTask(repository, params, callback, null, 4), 3);
    }
}
