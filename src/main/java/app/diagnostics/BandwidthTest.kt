/*
 * Runs a combined download-and-upload bandwidth test that streams merged progress to a callback,
 * and turns a client response's byte and time counts into megabits per second.
 */
package app.diagnostics

import android.util.Log
import app.network.ClientResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

object BandwidthTest {
    suspend fun runDownloadAndUpload(collector: (String) -> Unit) {
        val notStarted = false
        val initialDownload = 0.0
        val downloadState = MutableStateFlow(Triple(notStarted, "", initialDownload))
        val initialUpload = 0.0
        val uploadState = MutableStateFlow(Triple(notStarted, "", initialUpload))
        val combiner = NetworkBandwidthTestLambda()
        val runner = NetworkTestRunner(downloadState, this, uploadState)
        try {
            Log.d("NetworkBandwidthTest", "startTest DOWNLOAD_AND_UPLOAD")
            runner.start()
            val refresher = ResultCollector(collector, 1)
            // StateFlows never complete, so this collect ends only through cancellation or an
            // exception, and the finally block then stops the runner.
            combine(downloadState, uploadState) { download, upload -> combiner(download, upload) }.collect(refresher)
        } finally {
            Log.d("NetworkBandwidthTest", "stopTest")
            runner.stop()
        }
    }

    @JvmStatic
    fun getThroughputMbps(clientResponse: ClientResponse): Double {
        val stats = clientResponse.stats
        // Bytes become megabits over seconds, so 2,500,000 bytes in 2,000,000 µs gives 20 / 2 = 10
        // Mbps, and zero elapsed time yields an infinite or NaN Double.
        return stats.bytes / 1E06 * 8 / (stats.elapsedMicros / 1E06)
    }
}
