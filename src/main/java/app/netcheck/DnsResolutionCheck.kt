package app.netcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.DnsResolver
import android.net.LinkProperties
import android.net.Network
import app.diagnostics3.DiagnosticRoutine
import diagnostics.RoutineStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Checks that the active network has DNS servers, then resolves a name on it asynchronously with a
 * bounded wait.
 */
class DnsResolutionCheck(context: Context) : DiagnosticRoutine() {

    /**
     * A private job lets stop() cancel the pending lookup without touching other scopes.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + Job())

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val dnsResolver: DnsResolver = DnsResolver.getInstance()

    override fun execute() {
        start("Starting DNS resolution routine.")

        // 1. Get active network (nullable)
        val activeNetwork: Network? = connectivityManager.activeNetwork
        // Each precondition failure reports ERROR and returns before any lookup is launched.
        if (activeNetwork == null) {
            finish(RoutineStatus.ERROR, "No active network.")
            return
        }

        // 2. Get link properties (nullable)
        val linkProperties: LinkProperties? =
            connectivityManager.getLinkProperties(activeNetwork)
        if (linkProperties == null) {
            finish(RoutineStatus.ERROR, "Failed to get network properties.")
            return
        }

        // 3. Check DNS servers exist
        val dnsServers = linkProperties.dnsServers
        if (dnsServers.isEmpty()) {
            finish(RoutineStatus.ERROR, "No DNS server found.")
            return
        }

        // 4. Launch coroutine for DNS lookup
        scope.launch {
            // Mode 1 selects the timed lookup, so the outcome is written back to this check
            // through finish.
            DnsLookupCoroutine(this@DnsResolutionCheck, activeNetwork, 1).invoke()
        }
    }

    /**
     * A finished routine keeps its final status; otherwise the lookup is cancelled and CANCELLED
     * recorded. The cancelled scope cannot launch again, so execute() after stop() starts nothing.
     */
    override fun stop() {
        if (isFinished()) return
        scope.cancel()
        finish(RoutineStatus.CANCELLED, "DNS resolution routine has been stopped.")
    }

    companion object {
        /**
         * Upper bound for the whole lookup, 3 seconds.
         */
        val TIMEOUT: Duration = 3.seconds

        /**
         * The name looked up: the host Android itself resolves for its connectivity check.
         */
        const val HOSTNAME = "connectivitycheck.gstatic.com"
        val TAG = DnsResolutionCheck::class.simpleName
    }
}
