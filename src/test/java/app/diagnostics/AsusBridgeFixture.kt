package app.diagnostics

import android.content.Context
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager
import viewmodel.MainViewModel
import java.time.Duration
import kotlin.concurrent.thread

/** Builds AsusBridge as the main screen does and reads what it sends back to the page. */
class AsusBridgeFixture {
    /** A Robolectric WebView that also keeps every script it was asked to evaluate. */
    class RecordingWebView(context: Context) : WebView(context) {
        val scripts = ArrayList<String>()
        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            scripts.add(script)
            // super still runs the script; the list only records it.
            super.evaluateJavascript(script, resultCallback)
        }
    }

    val context: Context = RuntimeEnvironment.getApplication()
    val webView = RecordingWebView(context)
    /**
     * A real view model supplies the flag that developerOptions.toggle flips.
     */
    val pageFlags = MainViewModel(RuntimeEnvironment.getApplication())
    val bridge = AsusBridge(webView, context, ServiceabilityManager(context), mutableStateOf(null), pageFlags)

    /** The data of every window.asus.response(...) sent for the id, in order. */
    fun responses(id: String): List<String> = webView.scripts.map {
        // Kotlin assert only checks when JVM assertions are enabled.
        assert(it.startsWith("window.asus.response(") && it.endsWith(")"))
        Json.parseToJsonElement(it.removePrefix("window.asus.response(").removeSuffix(")")).jsonObject
    }.filter { it["id"]!!.jsonPrimitive.content == id }.map { it["data"]!!.jsonPrimitive.content }

    /** Runs the main looper (and its clock) until the id has n responses or 10 s have passed. */
    fun awaitResponses(id: String, n: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        // Each round advances the looper clock 10 ms and sleeps 1 ms of real time, so background
        // threads also progress.
        while (responses(id).size < n && System.currentTimeMillis() < deadline) idle(10)
        return responses(id)
    }

    fun call(id: String, method: String, params: String = "{}"): String? {
        bridge.call(id, method, params)
        // Null when there is no response or more than one.
        return awaitResponses(id, 1).singleOrNull()
    }

    /** start/stop/stopAll block on the main thread, so they run where the page calls them: the JavaBridge thread. */
    fun onBridgeThread(block: () -> Unit) {
        val worker = thread { block() }
        // The main looper keeps running while the worker waits; otherwise a block on the main
        // thread would never return.
        while (worker.isAlive) idle(1)
        // Runs whatever the worker posted just before it ended.
        idle(0)
    }

    fun idle(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // Sleeps only when time advanced, giving other threads a real moment.
        if (millis > 0) Thread.sleep(1)
    }
}
