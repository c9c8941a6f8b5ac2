package app.diagnostics

import app.network.Ndt7Client
import app.network.TestType
import java.io.IOException
import java.util.concurrent.Semaphore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Reads the nearest ndt7 server's URLs from the locate response, then runs the download and then
 * the upload test, each once the previous one has released the speed-test lock. A failed lookup
 * is reported as the download's error.
 */
class LocateCallback(private val runner: NetworkTestRunner, private val speedtestLock: Semaphore) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        runner.reportResult(null, e, TestType.DOWNLOAD)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // use closes the response even when reading the body throws.
            val body = response.use { it.body!!.string() }
            // Only the first entry of results is used; an empty array or a missing key throws and
            // is reported as a download error.
            val urls = runner.json.parseToJsonElement(body).jsonObject.getValue("results").jsonArray[0]
                .jsonObject.getValue("urls").jsonObject
            for (testType in listOf(TestType.DOWNLOAD, TestType.UPLOAD)) {
                // Waits on this OkHttp callback thread until a permit is free, so the upload never
                // starts before the download's client releases its permit.
                speedtestLock.acquire()
                // Checked after each wait, so no test starts once the runner's scheduler is shut
                // down.
                if (runner.scheduler.isShutdown) return
                val path = "/ndt/v7/" + testType.name.lowercase()
                // Prefers the wss key over the ws key; getValue throws if neither is present.
                val url = (urls["wss://$path"] ?: urls.getValue("ws://$path")).jsonPrimitive.content
                val progress = if (testType == TestType.DOWNLOAD) runner::onDownloadProgress else runner::onUploadProgress
                val client = Ndt7Client(testType, progress, runner::reportResult, speedtestLock)
                runner.client = client
                client.begin(url, runner.httpClient)
            }
        } catch (e: Exception) {
            runner.reportResult(null, e, TestType.DOWNLOAD)
        }
    }
}
