/*
 * Runs one of two synchronous checks chosen by type: 0 reports whether the active network lists
 * any DNS server, and any other value reports only whether an active network exists. Each branch
 * calls start and then exactly one finish before execute returns, so no work outlives execute and
 * stop has nothing to cancel.
 */
package app.netcheck

import android.content.Context
import android.net.ConnectivityManager
import app.diagnostics3.DiagnosticRoutine
import diagnostics.RoutineStatus

class NetworkPresenceCheck(
    context: Context,
    private val type: Int
) : DiagnosticRoutine() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun execute() {
        when (type) {
            0 -> {
                start("Starting DNS resolver present routine.")

                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork == null) {
                    // A missing network is ERROR here, while the other branch reports the same
                    // case as FAILED.
                    finish(RoutineStatus.ERROR, "No active network.")
                    return
                }

                val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
                // Null link properties and an empty server list both count as FAILED, whereas
                // DnsResolutionCheck reports each as ERROR.
                if (linkProperties == null || linkProperties.dnsServers.isEmpty()) {
                    finish(RoutineStatus.FAILED, "No DNS servers found.")
                } else {
                    finish(RoutineStatus.PASSED, "DNS resolver present routine passed.")
                }
            }

            else -> {
                // default case for type != 0
                start("LAN connectivity routine is running.")

                val activeNetwork = connectivityManager.activeNetwork
                // Only the presence of an active network is checked; nothing is sent over it.
                if (activeNetwork == null) {
                    finish(RoutineStatus.FAILED, "No LAN Connectivity detected.")
                } else {
                    finish(RoutineStatus.PASSED, "LAN connectivity routine passed.")
                }
            }
        }
    }

    override fun stop() {
        when (type) {
            0 -> {
                // nothing to stop
            }
            else -> {
                // nothing to stop
            }
        }
    }

}
