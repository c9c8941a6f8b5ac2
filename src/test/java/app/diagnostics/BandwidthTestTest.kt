package app.diagnostics

import app.network.ClientResponse
import app.network.Ndt7StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BandwidthTestTest {
    private val server = Ndt7StandInServer(1.0)

    @Before
    fun startServer() {
        server.start()
        System.setProperty("ndt7.locate.url", server.locateUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty("ndt7.locate.url")
        server.close()
    }

    /** Runs the test until a response with a non-zero status arrives and returns every response. */
    private fun runUntilDone(): List<JSONObject> {
        val responses = mutableListOf<JSONObject>()
        runBlocking {
            withTimeout(30_000) {
                coroutineScope {
                    launch {
                        BandwidthTest.runDownloadAndUpload {
                            responses.add(JSONObject(it))
                            if (responses.last().getInt("status") != 0) cancel()
                        }
                    }
                }
            }
        }
        return responses
    }

    @Test
    fun measuresDownloadThenUploadFromTheServer() {
        val responses = runUntilDone()
        val last = responses.last()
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
        val last = runUntilDone().last()
        assertEquals(2, last.getInt("status"))
        assertTrue(last.getString("error").isNotEmpty())
        assertEquals(0.0, last.getDouble("download"), 0.0)
        assertEquals(0.0, last.getDouble("upload"), 0.0)
    }

    @Test
    fun cancelDuringDownloadEndsTheTestBeforeUpload() {
        val responses = mutableListOf<JSONObject>()
        runBlocking {
            val job = launch(Dispatchers.IO) {
                BandwidthTest.runDownloadAndUpload { responses.add(JSONObject(it)) }
            }
            withTimeout(30_000) { while (responses.none { it.getDouble("download") > 0 }) delay(10) }
            job.cancelAndJoin()
        }
        val count = responses.size
        Thread.sleep(2_000)
        assertEquals(count, responses.size)
        assertEquals(0L, server.bytesReceived.get())
    }

    @Test
    fun throughputIsMegabitsPerSecond() {
        // 2,500,000 bytes in 2 s are 20 megabits over 2 s.
        assertEquals(10.0, BandwidthTest.getThroughputMbps(ClientResponse(ClientResponse.Stats(2_500_000.0, 2_000_000))), 1e-9)
    }
}
