// Stand-in for the ndt7-client-android Downloader/Uploader (not served): one ndt7 test over an
// OkHttp WebSocket. Download counts the bytes the server sends until it closes; upload sends
// binary messages for up to 10 s and counts the bytes that left the send queue. Progress goes out
// every 250 ms; the end (or failure) goes to onFinished, then the lock is released.
package app.network

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

class Ndt7Client(
    private val testType: TestType,
    private val onProgress: (ClientResponse) -> Unit,
    private val onFinished: (ClientResponse?, Throwable?, TestType) -> Unit,
    @JvmField val speedtestLock: Semaphore,
) : WebSocketListener() {
    @JvmField val executorService: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
    @JvmField var webSocket: WebSocket? = null
    @Volatile private var numBytes = 0.0
    @Volatile private var startNanos = 0L
    private var finished = false

    fun begin(url: String, httpClient: OkHttpClient) {
        val request = Request.Builder().url(url).header("Sec-WebSocket-Protocol", "net.measurementlab.ndt.v7").build()
        webSocket = httpClient.newWebSocket(request, this)
    }

    private fun response() = ClientResponse(ClientResponse.Stats(numBytes, (System.nanoTime() - startNanos) / 1000))

    override fun onOpen(webSocket: WebSocket, response: Response) {
        startNanos = System.nanoTime()
        executorService.scheduleAtFixedRate({ onProgress(response()) }, 250, 250, TimeUnit.MILLISECONDS)
        if (testType == TestType.UPLOAD) executorService.execute { upload(webSocket) }
    }

    private fun upload(webSocket: WebSocket) {
        val message = ByteArray(1 shl 13).toByteString()
        var queued = 0.0
        while (!executorService.isShutdown && System.nanoTime() - startNanos < 10_000_000_000L) {
            if (webSocket.queueSize() < 1 shl 20) {
                if (!webSocket.send(message)) break
                queued += message.size
            } else {
                Thread.sleep(1)
            }
            numBytes = queued - webSocket.queueSize()
        }
        webSocket.close(1000, null)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        if (testType == TestType.DOWNLOAD) numBytes += text.length
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (testType == TestType.DOWNLOAD) numBytes += bytes.size
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        finish(null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = finish(t)

    private fun finish(error: Throwable?) {
        synchronized(this) {
            if (finished) return
            finished = true
        }
        // Progress stops before the result goes out, so no progress update follows it.
        executorService.shutdown()
        executorService.awaitTermination(1, TimeUnit.SECONDS)
        // No measurement when the socket never opened.
        onFinished(if (startNanos == 0L) null else response(), error, testType)
        speedtestLock.release()
    }
}
