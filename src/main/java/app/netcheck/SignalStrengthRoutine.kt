package app.netcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.diagnostics3.DiagnosticRoutine
import diagnostics.RoutineStatus

/**
 * Checks that the active network reports a signal strength and that it is not weak.
 */
class SignalStrengthRoutine(context: Context) : DiagnosticRoutine() {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun execute() {
        start("Signal strength routine is running.")

        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork == null) {
            finish(RoutineStatus.ERROR, "No active network.")
            return
        }
        // Missing capabilities fold into UNSPECIFIED, so the next check covers both cases.
        val signalStrength = connectivityManager.getNetworkCapabilities(activeNetwork)?.signalStrength
            ?: NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED
        // An unknown strength is an ERROR, not a FAILED result.
        if (signalStrength == NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED) {
            finish(RoutineStatus.ERROR, "Failed to get signal strength.")
            return
        }
        // Example: -75 dBm is below -70 and fails, while -70 itself passes.
        if (signalStrength < MIN_SIGNAL_STRENGTH_DBM) {
            finish(RoutineStatus.FAILED, "Weak signal detected.")
        } else {
            finish(RoutineStatus.PASSED, "Signal strength routine passed.")
        }
    }

    /**
     * The check finishes synchronously inside execute(), so there is nothing to stop.
     */
    override fun stop() {}

    companion object {
        /**
         * Weakest signal, in dBm, that still passes.
         */
        private const val MIN_SIGNAL_STRENGTH_DBM = -70
    }
}
