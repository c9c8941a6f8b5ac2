package app.webview;

import android.app.Application;

import androidx.lifecycle.t0_2;

import app.context.CoroutineContext;
import app.context.EmptyCoroutineContext;
import app.coroutines.Dispatchers;
import app.coroutines.SupervisorJobImpl;
import app.dispatchers.MainDispatcherLoader;
import app.lang.NotImplementedError;
import app.reflect.Intrinsics;
import app.scheduling.DefaultScheduler;
import app.scope.CloseableCoroutineScope;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

public final class LoginViewModel extends androidx.lifecycle.a_2 {
    public final TagStore tagStore;
    public final WebPageController session;
    public final ServiceabilityManager serviceabilityManager;

    public LoginViewModel(Application application) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        this.serviceabilityManager = new ServiceabilityManager(application);
        this.tagStore = new TagStore(0);
        CloseableCoroutineScope viewModelScope;
        // Reuses the scope stored under the job key, or creates and stores one.
        synchronized (t0_2.d) {
            viewModelScope = (CloseableCoroutineScope) c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (viewModelScope == null) {
                CoroutineContext lifecycleScope = EmptyCoroutineContext.INSTANCE;
                // If no main dispatcher can be loaded, the scope runs on the empty context instead
                // of failing construction.
                try {
                    DefaultScheduler dispatcher = Dispatchers.Default;
                    lifecycleScope = MainDispatcherLoader.dispatcher.immediate;
                } catch (NotImplementedError ignored) {
                } catch (IllegalStateException ignored) {
                }
                // A supervisor job keeps one failed child from cancelling the others in the shared
                // scope.
                viewModelScope = new CloseableCoroutineScope(lifecycleScope.plus(new SupervisorJobImpl(null)));
                a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope);
            }
        }
        // The session needs both the finished scope and the tag store, so it is built last.
        this.session = new WebPageController(application, this, this.tagStore, viewModelScope);
    }
}
