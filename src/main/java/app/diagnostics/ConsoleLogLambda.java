/*
 * Single Function2 whose behaviour is picked by the variant number fixed at construction; each
 * branch casts the object in the inherited field f to the type it needs. Variants 0 to 2 take a
 * JSON message string and return text. Variant 0 logs the message's JSON elements under the
 * Console tag and returns an empty string. Variant 1 encodes the current display snapshot. Variant
 * 2 encodes the cached displays selected by a Params request. Variant 3 and the default branch,
 * which covers every other number, forward their arguments elsewhere and return Unit.
 */
package app.diagnostics;

import android.util.Log;
import cd.c_2;
import d9.Unit;
import dd.Json;
import dd.JsonElement;
import dd.JsonPrimitive;
import display.DisplaySnapshot;
import e9.n_2;
import e9.o_2;
import h9.Continuation;
import i0.r_2;
import l2.p_2;
import mc.a0_2;
import pc.m0_2;
import q0.d_2;
import r9.Function2;
import s9.Intrinsics;
import s9.a_2;
import t.o0_2;
import t.r0_2;
import yc.KSerializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConsoleLogLambda extends a_2 implements Function2 {
    public final int variant;

    public ConsoleLogLambda(int arity, Object obj, Class cls, String str, String str2, int i, int variant) {
        super(arity, obj, cls, str, str2, i);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        String messageJson;
        Continuation continuation;

        switch (variant) {
            case 0: {
                messageJson = (String) obj;
                continuation = (Continuation) obj2;

                AppBridge bridge = (AppBridge) this.f;
                bridge.getClass();

                Intrinsics.checkNotNullParameter(messageJson, "messageJson");

                Json json = Json.Default;
                // The decoded result is used as an Iterable of JsonElement, so the message must
                // hold a sequence of JSON elements.
                Iterable iterable = (Iterable) json.a(messageJson, new c_2(JsonElement.Companion.serializer(), 0));

                ArrayList list = new ArrayList(o_2.s0(iterable, 10));

                for (Iterator iter = iterable.iterator(); iter.hasNext();) {
                    JsonElement element = (JsonElement) iter.next();

                    boolean bl = element instanceof JsonPrimitive;
                    String content;

                    if (bl) {
                        JsonPrimitive primit = (JsonPrimitive) element;

                        // String primitives are logged by content, without quotes. Numbers,
                        // booleans, null, objects and arrays keep their JSON text. For example,
                        // ["ok", 3, {"a":1}] gives ok, 3 and {"a":1}.
                        if (primit.isString()) {
                            content = primit.getContent();

                        } else {
                            content = element.toString();
                        }

                    } else {
                        content = element.toString();
                    }

                    list.add(content);
                }

                Log.v("Console", n_2.I0(list, null, null, null, null, 63));

                return "";
            }

            case 1: {
                messageJson = (String) obj;
                continuation = (Continuation) obj2;

                DisplayState displayState = (DisplayState) this.f;

                Json json = displayState.json;
                // Encodes whatever value the state flow holds at call time; the message argument
                // is not read.
                Object snapshot = ((m0_2) displayState.stateHolder.flow).getValue();

                json.getClass();

                return json.encodeToString((KSerializer) DisplaySnapshot.Companion.serializer(), snapshot);
            }

            case 2: {
                messageJson = (String) obj;
                continuation = (Continuation) obj2;

                DisplayRepository repo = (DisplayRepository) this.f;

                Json json = repo.displayCache;
                json.getClass();

                Params params = (Params) json.a(messageJson, (KSerializer) Params.Companion.serializer());
                ArrayList screens = repo.collectDisplays();

                // The request is decoded with the repository's Json, but the reply uses
                // Json.Default. When externalOnly is false, the first collected list is returned
                // unchanged.
                if (params.externalOnly) {
                    ArrayList displays = repo.collectDisplays();

                    // keep only the displays whose id is not 0
                    screens = new ArrayList();

                    // For example, displays with ids 0, 2 and 5 leave only those with ids 2 and 5.
                    for (Object obj4 : displays) {
                        if (((CachedDisplay) obj4).displayId != 0) {
                            screens.add(obj4);
                        }
                    }
                }

                Json defaultJson = Json.Default;
                defaultJson.getClass();

                c_2 listSerializer = new c_2(CachedDisplay.Companion.serializer(), 0);

                return defaultJson.encodeToString(listSerializer, screens);
            }

            case 3: {
                r_2 viewHolder = (r_2) obj;
                int pos = ((Number) obj2).intValue();

                d_2 adapter = (d_2) this.f;

                // Passes the view holder and the position unboxed from the Number argument.
                adapter.a(viewHolder, pos);

                return Unit.INSTANCE;
            }

            default: {
                long value = ((p_2) obj).a;
                continuation = (Continuation) obj2;

                r0_2 controller = (r0_2) this.f;

                // The long taken from field a of the p_2 argument goes, with the controller, into
                // a new o0_2. That is handed to a0_2.v together with controller.D.c().
                a0_2.v(controller.D.c(), null, new o0_2(controller, value, null, 2), 3);

                return Unit.INSTANCE;
            }
        }
    }
}
