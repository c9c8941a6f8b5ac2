package diag.hardware;

import android.content.Context;

import app.diagnostics.HeadsetPlugReceiver;
import app.webview.WebPageController;

import com.peldetix.diag.models.events.AudioJackEventInfo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Holds the context, the page controller events go to, an adapter for audio jack event info and
 * its own coroutine scope.
 */
public final class HardwareEventMonitor {
  public final CoroutineScope coroutineScope;
  public final Context context;
  public final WebPageController eventSink;
  public HeadsetPlugReceiver headsetPlugReceiver;
  
  public final JsonAdapter eventInfoAdapter;
  
  public static final String TAG = HardwareEventMonitor.class.getSimpleName();
  
  public HardwareEventMonitor(final Context context, final WebPageController eventSink) {
    super();
    this.context = context;
    this.eventSink = eventSink;
    // The adapter factory is used only to make the audio jack event
    // info adapter.
    final Moshi jsonAdapterFactory = new Moshi.Builder().build();
    this.eventInfoAdapter = jsonAdapterFactory.adapter(AudioJackEventInfo.class);
    
    final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    // A fresh job is combined with the dispatcher so this monitor's scope has its own job,
    // separate from other scopes.
    final CompletableJob job = JobKt.Job(null);
    this.coroutineScope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
  }

  /**
   * Sends an event's JSON, on the main thread, to the page's chrome.os.events listeners of its
   * category.
   */
  public final void sendEvent(final HardwareEventType eventType, final String payload) {
    // This switch covers every HardwareEventType, so adding a type fails to compile until it is
    // given a callback name.
    final String callbackName = switch (eventType) {
      case AUDIO_JACK -> "onAudioJackEvent";
      case KEYBOARD_DIAGNOSTIC -> "onKeyboardDiagnosticEvent";
      case LID -> "onLidEvent";
      case USB -> "onUsbEvent";
      case EXTERNAL_DISPLAY -> "onExternalDisplayEvent";
      case SD_CARD -> "onSdCardEvent";
      case POWER -> "onPowerEvent";
      case STYLUS_GARAGE -> "onStylusGarageEvent";
      case TOUCHPAD_BUTTON -> "onTouchpadButtonEvent";
      case TOUCHPAD_TOUCH -> "onTouchpadTouchEvent";
      case TOUCHPAD_CONNECTED -> "onTouchpadConnectedEvent";
      case TOUCHSCREEN_TOUCH -> "onTouchscreenTouchEvent";
      case TOUCHSCREEN_CONNECTED -> "onTouchscreenConnectedEvent";
      case STYLUS_TOUCH -> "onStylusTouchEvent";
      case STYLUS_CONNECTED -> "onStylusConnectedEvent";
    };
    // The payload is inserted into the script as raw text, so it must already be valid JavaScript.
    final String script = "for (const callback of chrome.os.events." + callbackName + ".listenerCallbacks) {\n"
        + "  callback(" + payload + ");\n"
        + "}";
    BuildersKt.launch(this.coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
      // Fire-and-forget: the script's result is ignored.
      this.eventSink.webView.evaluateJavascript(script, null);
      return Unit.INSTANCE;
    });
  }
}
