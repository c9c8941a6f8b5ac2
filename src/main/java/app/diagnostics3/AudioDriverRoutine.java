/*
 * Runs an audio driver diagnostic in the background. The constructor builds a coroutine scope and
 * an empty result object. execute marks the routine running and launches an AudioDriverTask in
 * that scope. describe serializes the result with the given Moshi adapter. stop records CANCELLED
 * only when no final status exists yet, so it never overwrites PASSED, FAILED or ERROR.
 */
package app.diagnostics3;

import com.peldetix.diag.models.diagnostics.routines.AudioDriverRoutineResult;

import com.squareup.moshi.JsonAdapter;

import diagnostics.RoutineStatus;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

public final class AudioDriverRoutine extends DiagnosticRoutine {

    public static final String TAG = AudioDriverRoutine.class.getSimpleName();
    public final AudioDriverRoutineResult result;
    public final CoroutineScope scope;
    public final ServiceabilityManager serviceabilityManager;
    public final JsonAdapter resultAdapter;

    public AudioDriverRoutine(ServiceabilityManager serviceabilityManager, JsonAdapter resultAdapter) {
        Intrinsics.checkNotNullParameter(serviceabilityManager, "serviceabilityManager");
        Intrinsics.checkNotNullParameter(resultAdapter, "resultAdapter");
        this.serviceabilityManager = serviceabilityManager;
        this.resultAdapter = resultAdapter;
        CoroutineDispatcher baseContext = Dispatchers.getIO();

        // With a supervisor job, a failing child coroutine does not cancel the scope or other
        // children launched in it.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        baseContext.getClass();

        // Scope built from the IO dispatcher combined with a supervisor job.
        this.scope = CoroutineScopeKt.CoroutineScope(baseContext.plus(supervisorJob));
        // A single result object lives for the routine's whole lifetime and is what describe
        // serializes.
        this.result = new AudioDriverRoutineResult();
    }

    @Override
    public final String describe() {
        // Returns JSON for whatever the result holds at the moment of the call, which may be
        // partial while the task still runs.
        return this.resultAdapter.toJson(this.result);
    }

    @Override
    public final void execute() {
        start("Audio driver routine is running.");

        AudioDriverTask block = new AudioDriverTask(this);

        // Launch returns at once, so execute finishes while the task is still running on the IO
        // dispatcher.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void stop() {
        if (isFinished()) return;

        finish(RoutineStatus.CANCELLED, "Audio driver routine has been stopped.");
    }
}
