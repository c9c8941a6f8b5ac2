/*
 * Pings one address over a given interface up to three times, returning true on the first reply
 * and false if every attempt times out or throws an IOException.
 */
package app.netcheck

import android.util.Log
import kotlinx.coroutines.yield
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface

class InterfacePingCoroutine(
    private val address: InetAddress,
    private val networkInterface: NetworkInterface
) {
    suspend fun invoke(): Boolean {
        repeat(MAX_PING_RETRIES) { attempt ->
            try {
                // yield lets a cancelled caller stop the loop between attempts, since isReachable
                // itself blocks until its timeout.
                yield()
                val timeoutMs = GatewayPingRoutine.timeout.inWholeMilliseconds.toInt()
                // A ttl of 0 leaves the hop limit at its default.
                val result = address.isReachable(networkInterface, 0, timeoutMs)
                Log.i(
                    GatewayPingRoutine.TAG,
                    "Ping ${address.hostAddress} on interface ${networkInterface.name}, retry: $attempt, result: $result"
                )
                if (result) return true
            } catch (e: IOException) {
                Log.w(
                    GatewayPingRoutine.TAG,
                    "Error pinging ${address.hostAddress}, retry: $attempt, error: ${e.message}"
                )
            }
        }
        return false
    }

    private companion object {
        const val MAX_PING_RETRIES = 3
    }
}
