package app.diagnostics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.SendChannel

/**
 * Forwards every battery-changed broadcast into the channel of the battery flow.
 */
class BatteryChangeReceiver(private val channel: SendChannel<Intent>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // trySend does not block onReceive; an intent the channel cannot take is dropped.
        channel.trySend(intent)
    }
}
