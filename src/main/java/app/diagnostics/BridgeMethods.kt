@file:JvmName("BridgeMethods")
@file:Suppress("UNCHECKED_CAST")

package app.diagnostics

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Registers a one-shot method; the bridge keeps it as the Function2 it compiles to. */
fun AsusBridge.registerCall(name: String, method: suspend (String) -> Any?) =
    registerMethod(name, method as Function2<String, Any, Any?>)

/** Registers a continue method; the bridge keeps it as the Function3 it compiles to. */
fun AsusBridge.registerStream(name: String, method: suspend (String, (String) -> Unit) -> Unit) =
    registerContinueMethod(name, method as Function3<String, (String) -> Unit, Any, Any?>)

/** The body call() launches: runs the method once and answers with its result. */
fun launchCall(bridge: AsusBridge, id: String, method: Function2<*, *, *>, params: String): Job =
    MainScope().launch {
        // The cast restores the suspend signature that registerCall erased; result.toString()
        // turns a null result into "null".
        val result = (method as suspend (String) -> Any?)(params)
        // Each call gets its own MainScope and answers once after the method returns; if the
        // method throws, no answer is sent.
        AsusBridge.respond(bridge, id, result.toString())
    }

/** The body start() launches: answers once for every value the method hands on. */
fun launchStream(bridge: AsusBridge, id: String, method: Function3<*, *, *, *>, params: String): Job =
    MainScope().launch {
        (method as suspend (String, (String) -> Unit) -> Unit)(params) { AsusBridge.respond(bridge, id, it) }
    }
