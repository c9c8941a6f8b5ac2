package app.diagnostics

import android.util.Log
import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.awaitCancellation
import kotlinx.serialization.json.Json
import kotlin.math.max

/**
 * Maps a key code to every callback currently hijacking that key.
 */
class KeyHijacker(bridge: AsusBridge) {
    val hijackers = HashMap<Int, List<(String) -> Unit>>()
    val json = Json { ignoreUnknownKeys = true }

    // Tracks whether key code 4 currently has a hijacker.
    val hijacking = mutableStateOf(false)

    init {
        bridge.registerStream("hijackKey", ::hijackKey)
    }

    suspend fun hijackKey(params: String, callback: (String) -> Unit) {
        val key = json.decodeFromString(HijackKeyArgs.serializer(), params).keyCode
        // Wrapping callback gives each call its own lambda, so the finally block removes only this
        // call's entry even when the same callback is registered twice.
        val hijacker: (String) -> Unit = { callback(it) }
        // Keeps the text from '@' onward for logs. With no '@', indexOf gives -1 and max turns it
        // into 0, so nothing is dropped.
        val hijackerName = hijacker.toString().let { it.drop(max(it.indexOf('@'), 0)) }
        try {
            Log.v("HijackKey", "$hijackerName start hijacking $key")
            // Appends, so several hijackers of one key all receive each press, in the order they
            // registered.
            hijackers[key] = (hijackers[key] ?: emptyList()) + hijacker
            hijacking.value = hijackers[KeyEvent.KEYCODE_BACK] != null
            // Suspends until cancelled. All cleanup is in the finally block.
            awaitCancellation()
        } finally {
            // Runs once the caller cancels the hijack.
            val current = hijackers[key]
            if (current != null) {
                val remaining = current.filter { it != hijacker }
                if (remaining.isEmpty()) {
                    hijackers.remove(key)
                    Log.v("HijackKey", "$hijackerName stop hijacking $key, all stop")
                } else {
                    hijackers[key] = remaining
                    Log.v("HijackKey", "$hijackerName stop hijacking $key, leave ${remaining.size}")
                }
                // Recomputed after removal so the flag turns false when the last key-4 hijacker
                // leaves.
                hijacking.value = hijackers[KeyEvent.KEYCODE_BACK] != null
            }
        }
    }

    fun dispatchToHijackers(key: Int) {
        // Keys with no hijacker are ignored.
        hijackers[key]?.forEach { k ->
            k.invoke(Json.encodeToString(HijackedKey.serializer(), HijackedKey(key)))
        }
    }

}
