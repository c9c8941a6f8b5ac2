/*
 * Pings each address in turn over one interface on the IO dispatcher; the first address that never
 * answers ends the run as FAILED, otherwise PASSED follows the last, and an empty list reports
 * PASSED without pinging.
 */
package app.netcheck

import diagnostics.RoutineStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.net.NetworkInterface

class GatewayPingCoroutine(
    private val addresses: ArrayList<InetAddress>,
    private val check: GatewayPingRoutine,
    private val networkInterface: NetworkInterface
) {
    suspend fun run() {
        addresses.forEachIndexed { index, address ->
            val allPassed = withContext(Dispatchers.IO) {
                InterfacePingCoroutine(address, networkInterface).invoke()
            }
            if (!allPassed) {
                check.finish(RoutineStatus.FAILED, "One or more of the networks has failed pings.")
                return
            }
            // Percent done after this address: with 3 addresses, the second gives 2*100.0/3 =
            // 66.67, truncated to 66.
            check.progress = ((index + 1) * 100.0 / addresses.size).toLong()
        }
        check.finish(RoutineStatus.PASSED, "Gateway can be pinged routine passed.")
    }
}
