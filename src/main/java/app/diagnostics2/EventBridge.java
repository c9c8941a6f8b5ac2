/*
 * Lets web content ask whether a hardware event category is supported and start or stop listening
 * for it. Each call turns the category name into a HardwareEventType through Moshi; a null result
 * makes the call report unsupported or do nothing. Only AUDIO_JACK has any effect. Starting
 * registers a HeadsetPlugReceiver for headset plug broadcasts on the monitor's context, and
 * stopping unregisters it. The monitor's headsetPlugReceiver field is the shared state: null means
 * nothing is registered, so repeated start or stop calls are harmless.
 */
package app.diagnostics2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.diagnostics.HeadsetPlugReceiver;

import com.peldetix.diag.models.events.EventSupportStatusInfo;

import diag.hardware.HardwareEventMonitor;
import diag.hardware.HardwareEventType;
import diag.hardware.SupportState;

import app.webview.WebPageController;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * A javascript interface that allows web content to listen for hardware events.
 */
public final class EventBridge {

    public static final String TAG = EventBridge.class.getSimpleName();

    /**
     * One monitor per bridge; its headsetPlugReceiver field records whether the audio jack
     * receiver is currently registered.
     */
    public final HardwareEventMonitor eventCapture;

    /**
     * Decodes category names into HardwareEventType constants.
     */
    public final JsonAdapter eventCategoryAdapter;
    /**
     * Encodes the EventSupportStatusInfo returned by isEventSupported.
     */
    public final JsonAdapter eventSupportStatusAdapter;

    /**
     * Constructs an `EventBridge` instance.
     *
     * @param context The context.
     */
    public EventBridge(Context context, WebPageController webPageController) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.eventCapture = new HardwareEventMonitor(context, webPageController);
        Moshi adapterFactory = new Moshi.Builder().build();
        this.eventCategoryAdapter =
                adapterFactory.adapter(HardwareEventType.class);
        this.eventSupportStatusAdapter =
                adapterFactory.adapter(EventSupportStatusInfo.class);
    }

    /** The method to convert a string to an event category. */
    public final HardwareEventType parseEventCategory(String categoryString) {
        // Quotes the raw name so the enum adapter reads it as a JSON string; a name it does not
        // recognise raises JsonDataException, and malformed input raises IOException, both caught
        // below.
        try {
            return (HardwareEventType) this.eventCategoryAdapter.fromJson("\"" + categoryString + "\"");
        } catch (IOException | JsonDataException e) {
            Log.e(TAG, "Failed to parse event category: " + categoryString, e);
            // Null tells every caller in this class that the category could not be parsed.
            return null;
        }
    }

    /**
     * Returns the support status of an event category.
     *
     * @param categoryString A String representing a hardware event category.
     * @return An [EventSupportStatusInfo] as JSON; only the audio jack category is supported.
     */
    @JavascriptInterface
    public final String isEventSupported(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        HardwareEventType category = this.parseEventCategory(categoryString);
        // An unparseable category is reported as UNSUPPORTED rather than as an error.
        if (category == null) {
            return this.eventSupportStatusAdapter.toJson(new EventSupportStatusInfo(SupportState.UNSUPPORTED));
        }
        EventSupportStatusInfo info;
        switch (category) {
            // Audio jack is the only category for which startCapturingEvents actually registers a
            // listener.
            case AUDIO_JACK:
                info = new EventSupportStatusInfo(SupportState.SUPPORTED);
                break;
            case LID:
            case USB:
            case SD_CARD:
            case POWER:
            case KEYBOARD_DIAGNOSTIC:
            case STYLUS_GARAGE:
            case TOUCHPAD_BUTTON:
            case TOUCHPAD_TOUCH:
            case TOUCHPAD_CONNECTED:
            case TOUCHSCREEN_TOUCH:
            case TOUCHSCREEN_CONNECTED:
            case EXTERNAL_DISPLAY:
            case STYLUS_TOUCH:
            case STYLUS_CONNECTED:
                info = new EventSupportStatusInfo(SupportState.UNSUPPORTED);
                break;
            // Reached only for a constant not listed above; it throws rather than returning a
            // status.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return this.eventSupportStatusAdapter.toJson(info);
    }

    /**
     * Listens for hardware events.
     *
     * @param categoryString The event category.
     */
    @JavascriptInterface
    public final void startCapturingEvents(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        HardwareEventType category = this.parseEventCategory(categoryString);
        if (category != null) {
            HardwareEventMonitor monitor = this.eventCapture;
            switch (category) {
                case AUDIO_JACK:
                    // Registering only when the field is null keeps a second start call from
                    // adding another receiver.
                    if (monitor.headsetPlugReceiver == null) {
                        monitor.headsetPlugReceiver = new HeadsetPlugReceiver(monitor);
                        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                        // This registration must be paired with the unregister in
                        // stopCapturingEvents.
                        monitor.context.registerReceiver(monitor.headsetPlugReceiver, filter);
                    }
                    break;
                // These categories parse but start nothing.
                case LID:
                case USB:
                case SD_CARD:
                case POWER:
                case KEYBOARD_DIAGNOSTIC:
                case STYLUS_GARAGE:
                case TOUCHPAD_BUTTON:
                case TOUCHPAD_TOUCH:
                case TOUCHPAD_CONNECTED:
                case TOUCHSCREEN_TOUCH:
                case TOUCHSCREEN_CONNECTED:
                case EXTERNAL_DISPLAY:
                case STYLUS_TOUCH:
                case STYLUS_CONNECTED:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Stops listening for hardware events.
     *
     * @param categoryString The event category.
     */
    @JavascriptInterface
    public final void stopCapturingEvents(String categoryString) {
        Intrinsics.checkNotNullParameter(categoryString, "categoryString");
        HardwareEventType category = this.parseEventCategory(categoryString);
        if (category != null) {
            HardwareEventMonitor monitor = this.eventCapture;
            switch (category) {
                case AUDIO_JACK:
                    {
                        HeadsetPlugReceiver receiver = monitor.headsetPlugReceiver;
                        // With no receiver recorded there is nothing to unregister, so stop before
                        // start, or stop twice, does nothing.
                        if (receiver != null) {
                            try {
                                // The field is cleared only after unregistering succeeds. If
                                // unregisterReceiver throws IllegalArgumentException, the error is
                                // logged and the old receiver stays recorded, so a later start
                                // will not register again.
                                monitor.context.unregisterReceiver(receiver);
                                monitor.headsetPlugReceiver = null;
                            } catch (IllegalArgumentException e) {
                                Log.e(HardwareEventMonitor.TAG, "Error unregistering HeadsetPlugReceiver: " + e.getMessage());
                            }
                        }
                        break;
                    }
                // These categories have nothing registered to stop.
                case LID:
                case USB:
                case SD_CARD:
                case POWER:
                case KEYBOARD_DIAGNOSTIC:
                case STYLUS_GARAGE:
                case TOUCHPAD_BUTTON:
                case TOUCHPAD_TOUCH:
                case TOUCHPAD_CONNECTED:
                case TOUCHSCREEN_TOUCH:
                case TOUCHSCREEN_CONNECTED:
                case EXTERNAL_DISPLAY:
                case STYLUS_TOUCH:
                case STYLUS_CONNECTED:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
