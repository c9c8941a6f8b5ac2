package diag.hardware;

import android.content.Context;

import app.diagnostics.DiagnosticListener;
import app.webview.WebPageController;

import com.peldetix.diag.models.events.AudioJackEventInfo;

/**
 * Holds the context, the page controller events go to, an adapter for audio jack event info and
 * its own coroutine scope.
 */
public final class HardwareEventMonitor {
  public final o8.a_2 coroutineScope;
  public final Context context;
  public final WebPageController eventSink;
  public DiagnosticListener eventListener;
  
  public final w7.j_2 eventInfoAdapter;
  
  public static final String TAG = s9.s_2.a.b(HardwareEventMonitor.class).d();
  
  public HardwareEventMonitor(final Context context, final WebPageController eventSink) {
    super();
    this.context = context;
    this.eventSink = eventSink;
    // The adapter factory is built from this config and used only to make the audio jack event
    // info adapter.
    final jd.n_2 jsonConfig = new jd.n_2(2, false);
    final w7.y_2 jsonAdapterFactory = new w7.y_2(jsonConfig);
    this.eventInfoAdapter = jsonAdapterFactory.a(AudioJackEventInfo.class);
    
    final tc.e_2 defaultDispatcher = mc.k0_2.a;
    final tc.d_2 dispatcher = tc.d_2.h;
    // A fresh job is combined with the dispatcher so this monitor's scope has its own job,
    // separate from other scopes.
    final mc.c1_2 job = mc.a0_2.d();
    this.coroutineScope = mc.a0_2.c(a6.a_2.P(dispatcher, job));
  }
}
