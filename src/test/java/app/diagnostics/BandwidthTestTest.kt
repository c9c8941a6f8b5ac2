package app.diagnostics

import android.os.Looper
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import app.network.ClientResponse
import app.network.Ndt7StandInServer
import app.webview.WebPageFlags
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vendor.google.libraries.desktop.serviceability.ServiceabilityManager

@RunWith(RobolectricTestRunner::class)
class BandwidthTestTest {
    private val server = Ndt7StandInServer(1.0)
    private val context = RuntimeEnvironment.getApplication()
    private val webView = WebView(context)
    private val bridge = AsusBridge(webView, context, ServiceabilityManager(context), mutableStateOf(null), WebPageFlags())

    @Before
    fun startServer() {
        server.start()
        System.setProperty("ndt7.locate.url", server.locateUrl)
    }

    @After
    fun stopServer() {
        fromPage { bridge.stopAll() }
        System.clearProperty("ndt7.locate.url")
        server.close()
    }

    /** Calls a bridge method from another thread, as the page's JavaBridge thread does, while the main looper runs. */
    private fun fromPage(call: () -> Unit) {
        val caller = Thread(call).apply { start() }
        while (caller.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            caller.join(5)
        }
    }

    /** The data of the latest window.asus.response, once it matches. */
    private fun awaitResponse(matches: (JSONObject) -> Boolean): JSONObject {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val script = shadowOf(webView).lastEvaluatedJavascript
            if (script != null) {
                val data = JSONObject(JSONObject(script.removePrefix("window.asus.response(").removeSuffix(")")).getString("data"))
                if (matches(data)) return data
            }
            Thread.sleep(10)
        }
        throw AssertionError("no matching response: " + shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun measuresDownloadThenUploadFromTheServer() {
        fromPage { bridge.start("1", "network.testBandwidth", "{}") }
        val last = awaitResponse { it.getInt("status") != 0 }
        assertEquals(1, last.getInt("status"))
        assertEquals("", last.getString("error"))
        val download = last.getDouble("download")
        val upload = last.getDouble("upload")
        // Mbps follow the bytes the server saw over the server's 1 s per direction.
        val servedMbps = server.bytesSent.get() * 8 / 1e6
        val receivedMbps = server.bytesReceived.get() * 8 / 1e6
        assertTrue("download $download vs $servedMbps", download > servedMbps / 3 && download < servedMbps * 1.5)
        assertTrue("upload $upload vs $receivedMbps", upload > receivedMbps / 3 && upload < receivedMbps * 3)
    }

    @Test
    fun serverDownGivesTheErrorAndZeroSpeeds() {
        server.close()
        fromPage { bridge.start("1", "network.testBandwidth", "{}") }
        val last = awaitResponse { it.getInt("status") != 0 }
        assertEquals(2, last.getInt("status"))
        assertTrue(last.getString("error").isNotEmpty())
        assertEquals(0.0, last.getDouble("download"), 0.0)
        assertEquals(0.0, last.getDouble("upload"), 0.0)
    }

    @Test
    fun stopDuringDownloadEndsTheTestBeforeUpload() {
        fromPage { bridge.start("1", "network.testBandwidth", "{}") }
        awaitResponse { it.getDouble("download") > 0 }
        fromPage { bridge.stop("1") }
        val stoppedAt = shadowOf(webView).lastEvaluatedJavascript
        Thread.sleep(2_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stoppedAt, shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(0L, server.bytesReceived.get())
    }

    @Test
    fun throughputIsMegabitsPerSecond() {
        // 2,500,000 bytes in 2 s are 20 megabits over 2 s.
        assertEquals(10.0, BandwidthTest.getThroughputMbps(ClientResponse(ClientResponse.Stats(2_500_000.0, 2_000_000))), 1e-9)
    }
}
