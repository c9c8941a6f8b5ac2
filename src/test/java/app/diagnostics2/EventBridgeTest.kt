/*
 * Checks that the event bridge turns headset plug broadcasts into JavaScript for the page only
 * while audio_jack capture is on. plug() sends the broadcast, idles the main looper so a
 * registered receiver runs, and returns the last script the shadow WebView evaluated. An unchanged
 * or null return therefore shows that nothing new reached the page.
 */
package app.diagnostics2

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.MainViewModel

@RunWith(RobolectricTestRunner::class)
class EventBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The WebView is set on the controller before the event module is used, because captured
     * events are evaluated in it.
     */
    private val controller = MainViewModel(app).controller.apply { webView = WebView(app) }
    private val bridge = controller.eventModule

    private fun plug(state: Int, microphone: Int): String? {
        app.sendBroadcast(Intent("android.intent.action.HEADSET_PLUG").putExtra("state", state).putExtra("microphone", microphone))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(controller.webView).lastEvaluatedJavascript
    }

    private fun audioJackScript(json: String) =
        "for (const callback of chrome.os.events.onAudioJackEvent.listenerCallbacks) {\n  callback($json);\n}"

    @Test
    fun headsetPlugsReachThePageWhileCapturing() {
        bridge.startCapturingEvents("audio_jack")
        // state 1 with microphone 0 becomes a connected headphone. state 0 with microphone 1
        // becomes a disconnected microphone.
        assertEquals(audioJackScript("""{"event":"connected","deviceType":"headphone"}"""), plug(1, 0))
        val disconnected = audioJackScript("""{"event":"disconnected","deviceType":"microphone"}""")
        assertEquals(disconnected, plug(0, 1))

        bridge.stopCapturingEvents("audio_jack")
        // After stopping, a new plug leaves the last evaluated script unchanged.
        assertEquals(disconnected, plug(1, 0))
    }

    @Test
    fun onlyTheAudioJackIsSupported() {
        assertEquals("""{"status":"supported"}""", bridge.isEventSupported("audio_jack"))
        assertEquals("""{"status":"unsupported"}""", bridge.isEventSupported("lid"))
        assertEquals("""{"status":"unsupported"}""", bridge.isEventSupported("no_such_event"))
    }

    @Test
    fun aSecondStartRegistersNoSecondReceiver() {
        bridge.startCapturingEvents("audio_jack")
        bridge.startCapturingEvents("audio_jack")
        bridge.stopCapturingEvents("audio_jack")
        // Two starts followed by one stop leave no receiver behind, so no script is ever evaluated
        // and the result is null.
        assertEquals(null, plug(1, 0))
    }
}
