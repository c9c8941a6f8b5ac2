/*
 * Tests network.testBandwidth against a local Ndt7StandInServer. Its locate URL is passed through
 * the ndt7.locate.url system property, set before each test and cleared after it. The streaming
 * tests wait for a response with a nonzero status: 1 comes with an empty error and both speeds, 2
 * with an error and zero speeds. The last two tests call NetworkTestRunner,
 * NetworkBandwidthTestLambda and BandwidthTest directly.
 */
package app.diagnostics

import app.network.ClientResponse
import app.network.Ndt7StandInServer
import app.network.TestType
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BandwidthTestTest {
    private val server = Ndt7StandInServer(1.0)
    private val page = AsusBridgeFixture()

    @Before
    fun startServer() {
        server.start()
        System.setProperty("ndt7.locate.url", server.locateUrl)
    }

    @After
    fun stopServer() {
        // stopAll ends a test still streaming before the server closes.
        page.onBridgeThread { page.bridge.stopAll() }
        System.clearProperty("ndt7.locate.url")
        server.close()
    }

    /** Runs the main looper until the latest response for id "1" matches; returns its data. */
    private fun awaitResponse(matches: (JSONObject) -> Boolean): JSONObject {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            page.idle(10)
            // Only the latest response for id 1 is checked on each pass of the 30 s loop.
            val last = page.responses("1").lastOrNull()?.let(::JSONObject)
            if (last != null && matches(last)) return last
        }
        throw AssertionError("no matching response in " + page.responses("1"))
    }

    @Test
    fun measuresDownloadThenUploadFromTheServer() {
        page.onBridgeThread { page.bridge.start("1", "network.testBandwidth", "{}") }
        val last = awaitResponse { it.getInt("status") != 0 }
        assertEquals(1, last.getInt("status"))
        assertEquals("", last.getString("error"))
        val download = last.getDouble("download")
        val upload = last.getDouble("upload")
        // Mbps follow the bytes the server saw over the server's 1 s per direction.
        val servedMbps = server.bytesSent.get() * 8 / 1e6
        val receivedMbps = server.bytesReceived.get() * 8 / 1e6
        // If the server sent 12,500,000 bytes, that is 100 Mbps, so download must lie between
        // about 33.3 and 150 Mbps; upload may reach three times its rate.
        assertTrue("download $download vs $servedMbps", download > servedMbps / 3 && download < servedMbps * 1.5)
        assertTrue("upload $upload vs $receivedMbps", upload > receivedMbps / 3 && upload < receivedMbps * 3)
    }

    @Test
    fun serverDownGivesTheErrorAndZeroSpeeds() {
        // Closing the server before start makes the test fail.
        server.close()
        page.onBridgeThread { page.bridge.start("1", "network.testBandwidth", "{}") }
        val last = awaitResponse { it.getInt("status") != 0 }
        assertEquals(2, last.getInt("status"))
        assertTrue(last.getString("error").isNotEmpty())
        assertEquals(0.0, last.getDouble("download"), 0.0)
        assertEquals(0.0, last.getDouble("upload"), 0.0)
    }

    @Test
    fun stopDuringDownloadEndsTheTestBeforeUpload() {
        page.onBridgeThread { page.bridge.start("1", "network.testBandwidth", "{}") }
        // Waiting for a nonzero download puts the stop inside the download phase.
        awaitResponse { it.getDouble("download") > 0 }
        page.onBridgeThread { page.bridge.stop("1") }
        val stoppedAt = page.responses("1").size
        Thread.sleep(2_000)
        page.idle(10)
        assertEquals(stoppedAt, page.responses("1").size)
        // No further response arrives after the stop, and the server received no bytes, so upload
        // never began.
        assertEquals(0L, server.bytesReceived.get())
    }

    @Test
    fun aFailureWithoutAMessageIsNoSuccess() {
        val download = MutableStateFlow(Triple(false, "", 0.0))
        val upload = MutableStateFlow(Triple(false, "", 0.0))
        val runner = NetworkTestRunner(download, BandwidthTest, upload)
        // A download failing with an IOException that has no message, beside a successful upload,
        // still gives status 0 instead of success.
        runner.reportResult(null, IOException(), TestType.DOWNLOAD)
        runner.reportResult(ClientResponse(ClientResponse.Stats(2_500_000.0, 2_000_000)), null, TestType.UPLOAD)
        assertEquals(0, NetworkBandwidthTestLambda().invoke(download.value, upload.value).status)
    }

    @Test
    fun throughputIsMegabitsPerSecond() {
        // 2,500,000 bytes in 2 s are 20 megabits over 2 s.
        assertEquals(10.0, BandwidthTest.getThroughputMbps(ClientResponse(ClientResponse.Stats(2_500_000.0, 2_000_000))), 1e-9)
    }
}
