/*
 * Coroutine body with two variants that share a JSON request string and a holder of
 * SharedPreferences. Both decode the string into a ReqSet. Variant 0 stores the ReqSet's value
 * under its key and yields Unit. Variant 1 reads the string stored under the key and answers
 * "null" when nothing is stored.
 */
package app.diagnostics;

import android.content.SharedPreferences;
import d9.ResultKt;
import d9.Unit;
import dd.Json;
import h9.Continuation;
import j9.SuspendLambda;
import mc.CoroutineScope;
import r9.Function2;
import s9.Intrinsics;
import app.proxy.TaggedHolder;
import yc.KSerializer;

public final class PrefsLambda extends SuspendLambda implements Function2 {
    public final int variant;
    /**
     * Holds the JSON request text, not a preference key; the key used with the preferences comes
     * from the decoded ReqSet.
     */
    public final String key;
    public final TaggedHolder prefs;

    public PrefsLambda(String str, TaggedHolder holder, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.key = str;
        this.prefs = holder;
    }

    @Override
    public final Continuation t(Continuation continuation, Object obj) {
        // Each call makes a fresh instance with the same request, holder and variant, bound to the
        // new continuation.
        switch (variant) {
            case 0: {
                TaggedHolder prefs = this.prefs;
                return new PrefsLambda(key, prefs, continuation, 0);
            }

            default: {
                TaggedHolder prefs2 = this.prefs;
                return new PrefsLambda(key, prefs2, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        switch (variant) {
            case 0: {
                PrefsLambda createRes = (PrefsLambda) t(continuation, scope);

                Unit unit = Unit.INSTANCE;

                // Variant 0 returns Unit whatever the body produced, while the default variant
                // passes the body's result back to the caller.
                createRes.invokeSuspend(unit);

                return unit;
            }

            default:
                return ((PrefsLambda) t(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object sussec)
    {
        ReqSet req;
        switch (variant)
        {
            case 0: {
                ResultKt.throwOnFailure(sussec);

                String key = this.key;
                TaggedHolder prefs = this.prefs;

                Json json = Json.Default;
                json.getClass();

                req = (ReqSet) json.a(key, (KSerializer) ReqSet.Companion.serializer());

                Object obj = prefs.prefs;

                SharedPreferences prefs2 = (SharedPreferences) obj;
                Intrinsics.checkNotNullExpressionValue(prefs2, "access$getPrefs$p(...)");
                SharedPreferences.Editor editor = prefs2.edit();

                // req.value may be null, since ReqSet's serializer allows it, and Android treats
                // putString with null as removing the key. apply() updates memory at once and
                // writes to disk in the background.
                editor.putString(req.key, req.value);

                editor.apply();

                return Unit.INSTANCE;
            }

            default: {
                ResultKt.throwOnFailure(sussec);

                String key = this.key;
                TaggedHolder prefs = this.prefs;

                Json json = Json.Default;
                json.getClass();

                req = (ReqSet) json.a(key, (KSerializer) ReqSet.Companion.serializer());

                // A missing key yields the default text "null", and the same text comes back when
                // that exact string was stored.
                String result = ((SharedPreferences) prefs.prefs).getString(req.key, "null");

                return result == null ? "null" : result;
            }
        }
    }
}
