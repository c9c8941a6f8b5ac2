package viewmodel;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import app.webview.WebOptions;
import app.webview.WebPageController;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

/**
 * The main screen's view model. Callers also knew it as AppViewModel (optionsRepository),
 * WebPageHolder (controller), WebConfig (serviceabilityManager) and WebPageFlags (flag).
 */
public final class MainViewModel extends androidx.lifecycle.AndroidViewModel {
    public final WebOptions optionsRepository;
    public final WebPageController controller;
    public final ServiceabilityManager serviceabilityManager;
    // The LoginRequest of the sign-in the page asked for through window.asus (user.login), or null.
    public final MutableState<Object> loginRequest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    // The page flag that window.asus toggles.
    public final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public MainViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.serviceabilityManager = new ServiceabilityManager(application);
        this.optionsRepository = new WebOptions();
        CloseableCoroutineScope viewModelScope;
        // Reuses the scope stored under the job key, or creates and stores one.
        synchronized (this) {
            // Keep this key string as it is. It is the key viewModelScope looks up, so both use
            // one scope.
            viewModelScope = getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (viewModelScope == null) {
                CoroutineContext dispatcher = EmptyCoroutineContext.INSTANCE;
                // If no main dispatcher can be loaded, the scope runs on the empty context instead
                // of failing construction.
                try {
                    // The immediate main dispatcher runs work at once when it is already on the
                    // main thread.
                    dispatcher = Dispatchers.getMain().getImmediate();
                } catch (NotImplementedError ignored) {
                } catch (IllegalStateException ignored) {
                }
                // A supervisor job keeps one failed child from cancelling the others in the shared
                // scope.
                viewModelScope = new CloseableCoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null)));
                // Registered as a closeable, so the scope is cancelled when the view model is
                // cleared.
                addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope);
            }
        }
        // The controller needs both the finished scope and the options, so it is built last.
        this.controller = new WebPageController(application, this, this.optionsRepository, viewModelScope);
    }
}
