// Stand-in for the M-Lab locate service and an ndt7 server (outside services, not reachable
// here), on loopback: GET /v2/nearest/ndt/ndt7 answers with this server's own ws:// ndt7 URLs;
// /ndt/v7/download sends binary messages for `seconds` and closes; /ndt/v7/upload reads what the
// client sends and closes after `seconds`. bytesSent/bytesReceived count what went through.
// Start it alone with: java -cp <classpath> app.network.Ndt7StandInServer [port] [seconds]
package app.network

import java.net.InetAddress
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString

class Ndt7StandInServer(private val seconds: Double = 10.0) : Dispatcher() {
    private val server = MockWebServer()
    val bytesSent = AtomicLong()
    val bytesReceived = AtomicLong()

    val locateUrl: String
        get() = server.url("/v2/nearest/ndt/ndt7?client_name=ndt7-android&client_version=0.2.1").toString()

    fun start(port: Int = 0) {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), port)
    }

    fun close() = server.shutdown()

    private fun ws(kind: String) = server.url("/ndt/v7/$kind").toString().replaceFirst("http", "ws")

    override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
        "/v2/nearest/ndt/ndt7" -> MockResponse().setBody(
            """{"results":[{"machine":"loopback","urls":{"ws:///ndt/v7/download":"${ws("download")}","ws:///ndt/v7/upload":"${ws("upload")}"}}]}"""
        )
        "/ndt/v7/download" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                // Only binary messages are sent, and the upload side sends nothing at all, whereas
                // a real ndt7 server also sends text measurement messages during each test.
                thread {
                    val message = ByteArray(1 shl 13).toByteString()
                    val end = System.nanoTime() + (seconds * 1e9).toLong()
                    while (System.nanoTime() < end) {
                        if (webSocket.queueSize() > 1 shl 20) Thread.sleep(1)
                        else if (webSocket.send(message)) bytesSent.addAndGet(message.size.toLong())
                        else break
                    }
                    webSocket.close(1000, null)
                }
            }
        })
        "/ndt/v7/upload" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                thread { Thread.sleep((seconds * 1000).toLong()); webSocket.close(1000, null) }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                bytesReceived.addAndGet(bytes.size.toLong())
            }
        })
        else -> MockResponse().setResponseCode(404)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = Ndt7StandInServer(args.getOrNull(1)?.toDouble() ?: 10.0)
            server.start(args.getOrNull(0)?.toInt() ?: 0)
            println("-Dndt7.locate.url=" + server.locateUrl)
        }
    }
}
