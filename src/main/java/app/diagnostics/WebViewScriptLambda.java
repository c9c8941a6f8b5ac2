/*
 * Coroutine body with three variants, selected by a number fixed at construction, each reading its
 * three untyped arguments in its own way. Variant 0 stores arg2 under a key in the bridge's jobs.
 * Variant 1 runs a JavaScript snippet in the page's WebView that calls each listener callback of
 * one event with the given arguments. Variant 2 builds a JSON reader over a channel and returns an
 * object wrapping the decoded value sequence. invoke always goes through t, which copies the
 * arguments into a new instance bound to the given continuation, and then runs invokeSuspend on
 * that copy.
 */
package app.diagnostics;

import android.webkit.WebView;
import b1.j_2;
import b9.b_2;
import d9.ResultKt;
import d9.Unit;
import d9.g_2;
import dd.DecodeSequenceMode;
import dd.Json;
import ed.ReaderJsonLexer;
import ed.r_2;
import ed.s_2;
import ed.v_2;
import h9.Continuation;
import io.ktor.utils.io.t_2;
import j9.SuspendLambda;
import jc.l_2;
import l2.q_2;
import mc.CoroutineScope;
import mc.d0_2;
import r9.Function2;
import s9.Intrinsics;
import app.webview.WebPageController;
import yc.KSerializer;

public final class WebViewScriptLambda extends SuspendLambda implements Function2 {
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public WebViewScriptLambda(Object arg0, Object arg1, Object arg2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        // Variants 0 and 1 discard the body's result and return Unit, while any other variant
        // returns the body's result itself.
        switch (variant) {
            case 0: {
                WebViewScriptLambda createdLambda = (WebViewScriptLambda) t(continuation, scope);

                Unit unit = Unit.INSTANCE;

                createdLambda.invokeSuspend(unit);

                return unit;
            }

            case 1: {
                WebViewScriptLambda createdLambda = (WebViewScriptLambda) t(continuation, scope);

                Unit unit = Unit.INSTANCE;

                createdLambda.invokeSuspend(unit);

                return unit;
            }

            default:
                return ((WebViewScriptLambda) t(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation t(Continuation continuation, Object obj) {
        switch (variant) {
            case 0:
                return new WebViewScriptLambda((AppBridge) arg0, (String) arg1, (d0_2) arg2, continuation, 0);

            case 1:
                // The four-argument constructor takes the event name first and the arguments
                // second, so arg1 and arg0 are passed in that order to land back in the same
                // fields.
                return new WebViewScriptLambda((String) arg1, (String) arg0, (WebPageController) arg2, continuation);

            default:
                return new WebViewScriptLambda((t_2) arg0, (y8.a_2) arg1, (Json) arg2, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object sussec) {
        switch (variant) {
            case 0: {
                ResultKt.throwOnFailure(sussec);

                AppBridge bridge = (AppBridge) arg0;
                String key = (String) arg1;
                d0_2 job = (d0_2) arg2;

                bridge.jobs.put(key, job);

                return Unit.INSTANCE;
            }

            case 1: {
                ResultKt.throwOnFailure(sussec);

                String args = (String) arg0;
                String evName = (String) arg1;

                WebPageController wpc = (WebPageController) arg2;

                // args is spliced in as source text, so it must already be a valid JavaScript
                // expression such as a JSON literal. evName must name an event object under
                // chrome.os.events.
                String js = l_2.b0("\n"
                    + "      for (const callback of chrome.os.events." + evName + ".listenerCallbacks) {\n"
                    + "        callback(" + args + ");\n"
                    + "      }\n"
                    + "      "
                );

                WebView webView = wpc.webView;
                if (webView == null) {
                    // Running this before the controller has assigned its webView fails here with
                    // an uninitialized-property error.
                    Intrinsics.throwUninitializedPropertyAccessException("webView");

                    throw null;
                }

                // No result callback is given, so the return values of the callbacks are ignored.
                webView.evaluateJavascript(js, null);

                return Unit.INSTANCE;
            }

            default: {
                ResultKt.throwOnFailure(sussec);

                t_2 channel = (t_2) arg0;

                Intrinsics.checkNotNullParameter(channel, "<this>");

                b_2 input = new b_2(0, channel);
                y8.a_2 module = (y8.a_2) arg1;
                Json json = (Json) arg2;

                y8.a_2 resolvedModule = q_2.f(module);
                KSerializer deserStrat = (KSerializer) q_2.D(json.b, resolvedModule);

                j_2 reader = new j_2(input);
                ReaderJsonLexer lexer = new ReaderJsonLexer(reader, new char[16384]);

                DecodeSequenceMode mode;

                // a leading array token means the values come wrapped in one array
                if (lexer.peekNextToken() == 8) {
                    // The opening token is consumed here, so decoding starts at the first element.
                    lexer.consumeNextToken((byte) 8);

                    mode = DecodeSequenceMode.ARRAY_WRAPPED;
                } else {
                    mode = DecodeSequenceMode.WHITESPACE_SEPARATED;
                }

                // Only ordinal 0 (whitespace separated, read by s_2) and ordinal 1 (array wrapped,
                // read by r_2) can occur, because mode was set to one of those just above. The
                // ordinal 2 auto-detect case and the final exception are not reached from this
                // path.
                int ordinal = mode.ordinal();
                Object valueIterator;

                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new g_2(0);
                        }

                        throw new IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.");
                    }

                    valueIterator = new r_2(json, lexer, deserStrat);
                } else {
                    valueIterator = new s_2(json, lexer, deserStrat);
                }

                v_2 sequence = new v_2(0, valueIterator);

                return new ic.a_2(sequence);
            }
        }
    }

    /**
     * Used for variant 1; it stores eventName in arg1 and args in arg0, the layout that
     * invokeSuspend reads.
     */
    public WebViewScriptLambda(String eventName, String args, WebPageController controller, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.arg1 = eventName;
        this.arg0 = args;
        this.arg2 = controller;
    }
}
