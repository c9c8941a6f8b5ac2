package app.diagnostics

import android.content.Context
import android.hardware.display.DisplayManager
import androidx.lifecycle.LifecycleCollector
import app.coroutines.SuspendTask
import app.serialization.JsonOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

class DisplayRepository(bridge: MethodBridge, context: Context) {

    val displayFlow: Flow<Any?>
    val displayManager: DisplayManager
    val json: Json

    init {
        this.json = Json(builderAction = JsonOptions(24))
        // The "display" service name is the value of Context.DISPLAY_SERVICE.
        val system = context.getSystemService("display") as DisplayManager
        this.displayManager = system

        val collectMapper = LifecycleCollector(this, null, 7)
        val updates = channelFlow<Any?>(collectMapper)
        val collectCoroutine = CollectCoroutine(0)
        // The flow sends a start signal before the channel updates, so collectors get an initial
        // value at once.
        val emitLoop = FlowRunner(collectCoroutine, updates)
        // distinctUntilChanged suppresses repeated equal values, so listeners hear only real
        // changes.
        this.displayFlow = flow<Any?>(SuspendTask(emitLoop, null, this)).distinctUntilChanged()

        val secondArg = ConsoleLogLambda(2, this, DisplayRepository::class.java, "getDisplays", "getDisplays(Ljava/lang/String;)Ljava/lang/String;", 4, 2)
        // The bridge method names are the keys callers use to reach these functions; renaming them
        // breaks those callers.
        bridge.registerMethod("hardware.display.getDisplays", secondArg)

        val listenerArg = RunTestFunction(3, this, DisplayRepository::class.java, "listenDisplays", "listenDisplays(Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 8)
        bridge.registerContinueMethod("hardware.display.listenDisplays", listenerArg)
    }

    fun collectDisplays(): ArrayList<CachedDisplay> {
        // Each display is captured at call time with its physical mode size and refresh rate.
        // Later changes need a new call.
        val displays = displayManager.displays
        val list = ArrayList<CachedDisplay>(displays.size)
        val iterator = displays.iterator()
        while (iterator.hasNext()) {
            val display = iterator.next()
            val entry = CachedDisplay(
                display.displayId,
                display.name,
                display.mode.physicalHeight,
                display.mode.physicalWidth,
                display.refreshRate
            )
            list.add(entry)
        }
        return list
    }
}
