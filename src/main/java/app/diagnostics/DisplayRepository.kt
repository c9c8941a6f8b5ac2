/*
 * Reports the device's displays through a bridge, both as a one-off JSON list and as a stream.
 * Display-manager callbacks feed a channel flow, and a starting Unit forces an immediate read.
 * Every signal yields fresh snapshots, and consecutive lists that do not change are dropped before
 * a subscriber's ForwardingCollector encodes them.
 */
package app.diagnostics

import android.content.Context
import android.hardware.display.DisplayManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class DisplayRepository(bridge: AsusBridge, context: Context) {

    val displayFlow: Flow<Any?>
    val displayManager: DisplayManager
    val json: Json

    init {
        // Unknown keys are ignored, so request JSON that carries extra fields still decodes into
        // Params.
        this.json = Json { ignoreUnknownKeys = true }
        this.displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

        val updates = channelFlow<Any?> {
            // Each collector registers its own listener, which awaitClose removes when collection
            // ends; trySend is used because the callback cannot suspend.
            val listener = DisplayChangeListener { trySend(it) }
            displayManager.registerDisplayListener(listener, null)
            awaitClose { displayManager.unregisterDisplayListener(listener) }
        }
        val emitLoop = updates.onStart { emit(Unit) }
        // Consecutive snapshot lists that compare equal are dropped, so the second read reaches
        // subscribers only when the displays changed in between.
        this.displayFlow = flow<Any?> {
            emitLoop.collect {
                // Emits the displays, then once more after 100 ms; each emission reads them again.
                emit(collectDisplays())
                delay(100L)
                emit(collectDisplays())
            }
        }.distinctUntilChanged()

        bridge.registerCall("hardware.display.getDisplays", ::getDisplays)
        bridge.registerStream("hardware.display.listenDisplays", ::listenDisplays)
    }

    @Suppress("UNCHECKED_CAST")
    fun getDisplays(messageJson: String): String {
        val params = json.decodeFromString(Params.Companion.serializer() as KSerializer<Params>, messageJson)
        var screens = collectDisplays()
        if (params.externalOnly) {
            // keep only the displays whose id is not 0
            screens = ArrayList(collectDisplays().filter { it.displayId != 0 })
        }
        // Encoding uses Json.Default rather than the lenient instance used for decoding.
        return Json.Default.encodeToString(ListSerializer(CachedDisplay.Companion.serializer() as KSerializer<CachedDisplay>), screens)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun listenDisplays(messageJson: String, callback: (String) -> Unit) {
        // Decoding errors from malformed params propagate before anything is collected.
        val params = json.decodeFromString(Params.Companion.serializer() as KSerializer<Params>, messageJson)
        // The upstream never completes on its own, so this call suspends until the caller cancels
        // it.
        displayFlow.collect(ForwardingCollector(params, this, callback, 0))
    }

    /**
     * Builds a snapshot of the current displays, sized to their count, and returns an empty list
     * when there are no displays.
     */
    fun collectDisplays(): ArrayList<CachedDisplay> {
        val displays = displayManager.displays
        val list = ArrayList<CachedDisplay>(displays.size)
        val iterator = displays.iterator()
        while (iterator.hasNext()) {
            val display = iterator.next()
            val entry = CachedDisplay(
                display.displayId,
                display.name,
                display.mode.physicalWidth,
                display.mode.physicalHeight,
                display.refreshRate
            )
            list.add(entry)
        }
        return list
    }
}
