package app.diagnostics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peldetix.diag.models.events.AudioJackEventInfo;

import diag.hardware.AudioDevice;
import diag.hardware.ConnectionState;
import diag.hardware.HardwareEventMonitor;
import diag.hardware.HardwareEventType;

/**
 * Receives android.intent.action.HEADSET_PLUG broadcasts and sends each to the page as an audio
 * jack event.
 */
public final class HeadsetPlugReceiver extends BroadcastReceiver {
    public final HardwareEventMonitor monitor;

    public HeadsetPlugReceiver(HardwareEventMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * A missing extra counts as 0, so an intent without "state" is reported as disconnected and
     * one without "microphone" as a headphone.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's "state" extra is 1 when plugged in; "microphone" is 1 when the plugged
        // device has one.
        AudioJackEventInfo info = new AudioJackEventInfo(
                intent.getIntExtra("state", 0) == 1 ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED,
                intent.getIntExtra("microphone", 0) == 1 ? AudioDevice.MICROPHONE : AudioDevice.HEADPHONE);
        // Every broadcast is sent as a new event, even one that repeats the previous state.
        monitor.sendEvent(HardwareEventType.AUDIO_JACK, monitor.eventInfoAdapter.toJson(info));
    }
}
