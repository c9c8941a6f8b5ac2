package app.netcheck

import android.net.DnsResolver
import android.net.Network
import android.os.CancellationSignal
import diagnostics.RoutineStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs one DNS lookup on the given network for the owning check; mode selects whether the owner's
 * status gets set.
 */
class DnsLookupCoroutine(
    private val owner: DnsResolutionCheck,
    private val network: Network,
    private val mode: Int
) {

    // Mode 0 runs the bare lookup; any other mode runs it under a timeout and reports the outcome
    suspend fun invoke() {
        if (mode == 0) {
            // The result list is discarded here, so in this mode no status is reported.
            query()
        } else {
            lookupWithTimeout()
        }
    }

    // Suspends and uses DnsResolver to perform a lookup
    private suspend fun query(): List<InetAddress> = suspendCancellableCoroutine { cont ->
        val cancellationSignal = CancellationSignal()

        // Create a DnsResolver callback that resumes with the answer or with the error
        val callback = object : DnsResolver.Callback<List<InetAddress>> {
            override fun onAnswer(answer: List<InetAddress>, rcode: Int) {
                // An answer with zero addresses still resumes normally; deciding that an empty
                // list means failure is left to the caller.
                cont.resume(answer)
            }

            override fun onError(error: DnsResolver.DnsException) {
                // The resolver's exception propagates out of query() to lookupWithTimeout, which
                // reports it as a failure.
                cont.resumeWithException(error)
            }
        }

        // Execute the async DNS lookup
        owner.dnsResolver.query(
            network,
            DnsResolutionCheck.HOSTNAME,
            DnsResolver.FLAG_EMPTY,
            Dispatchers.IO.asExecutor(),
            cancellationSignal,
            callback
        )

        // Register cancellation behavior
        cont.invokeOnCancellation {
            // Runs when the coroutine is cancelled, including by withTimeout, so the pending
            // resolver request is abandoned instead of calling back later.
            cancellationSignal.cancel()
        }
    }

    // Wraps query() with a timeout and reports the result to the owner
    private suspend fun lookupWithTimeout() {
        try {
            // Expiry cancels query(), which cancels the signal, then throws
            // TimeoutCancellationException to the catch below.
            val results = withTimeout(DnsResolutionCheck.TIMEOUT) {
                query()
            }
            // An answer with no addresses counts as failure even though the resolver itself
            // returned no error.
            if (results.isEmpty()) {
                owner.finish(RoutineStatus.FAILED, "Can't resolve DNS.")
            } else {
                owner.finish(RoutineStatus.PASSED, "DNS resolution routine passed.")
            }
        } catch (e: TimeoutCancellationException) {
            owner.finish(RoutineStatus.FAILED, "Can't resolve DNS within timeout.")
        } catch (e: DnsResolver.DnsException) {
            owner.finish(RoutineStatus.FAILED, "Can't resolve DNS.")
        }
    }
}
