/*
 * Finds the gateways to ping from the active network's link properties, then hands them, with the
 * network's interface, to GatewayPingCoroutine on an IO scope. Any failed precondition ends the
 * routine as ERROR before anything is launched. Only a network with at least one gateway and a
 * resolvable interface reaches the ping stage. stop cancels the scope and finishes as CANCELLED
 * unless the routine has already finished.
 */
package app.netcheck

import android.content.Context
import android.net.ConnectivityManager
import app.diagnostics3.DiagnosticRoutine
import diagnostics.RoutineStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.net.NetworkInterface
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Pings the gateways of the active network's routes on its interface.
 */
class GatewayPingRoutine(context: Context) : DiagnosticRoutine() {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun execute() {
        start("Gateway can be pinged routine is running.")

        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            finish(RoutineStatus.ERROR, "No active network.")
            return
        }
        val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
        if (linkProperties == null) {
            finish(RoutineStatus.ERROR, "Failed to get network properties.")
            return
        }
        val gateways = ArrayList<InetAddress>()
        // Routes without a gateway are dropped, and mapNotNullTo also skips any null gateway.
        linkProperties.routes.filter { it.hasGateway() }.mapNotNullTo(gateways) { it.gateway }
        // A null interfaceName, or a name no interface has, leaves networkInterface null.
        val networkInterface = linkProperties.interfaceName?.let { NetworkInterface.getByName(it) }
        if (gateways.isEmpty() || networkInterface == null) {
            finish(RoutineStatus.ERROR, "No gateway found.")
            return
        }

        scope.launch {
            GatewayPingCoroutine(gateways, this@GatewayPingRoutine, networkInterface).run()
        }
    }

    override fun stop() {
        if (isFinished()) return
        scope.cancel()
        finish(RoutineStatus.CANCELLED, "Gateway can be pinged routine has been stopped.")
    }

    companion object {
        /**
         * Wait for one ping reply.
         */
        val timeout: Duration = 1.seconds
        val TAG = GatewayPingRoutine::class.simpleName
    }
}
