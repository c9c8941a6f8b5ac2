package app.webview

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the page of one load attempt to start (onPageStarted cancels this); if it has not
 * started within TIMEOUT, the next attempt is made.
 */
class LoadAttemptTask(private val controller: WebPageController, private val attempt: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A cancel during this delay ends the task; only a full TIMEOUT leads to the next attempt.
        delay(WebPageController.TIMEOUT)
        // attempt starts at 0, so the first attempt logs as 1/3.
        Log.w(WebPageController.TAG, "No page start within ${WebPageController.TIMEOUT} ms (Attempt ${attempt + 1}/3)")
        controller.loadPageWithRetry(attempt + 1)
    }
}
