package app.diagnostics3;

import com.peldetix.diag.models.diagnostics.routines.AudioDriverRoutineResult;

import mc.a0_2;
import mc.c1_2;

import routines.RoutineStatus;

import s9.i_2;
import s9.s_2;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

import w7.j_2;

/**
 * Runs the audio driver check on its own coroutine scope; describe() reports the result through
 * the adapter.
 */
public final class AudioDriverRoutine extends DiagnosticRoutine {

    public static final String TAG = s_2.a.b(AudioDriverRoutine.class).d();
    public final AudioDriverRoutineResult result;
    public final o8.a_2 scope;
    public final ServiceabilityManager serviceabilityManager;
    public final j_2 resultAdapter;

    public AudioDriverRoutine(ServiceabilityManager serviceabilityManager, j_2 resultAdapter) {
        i_2.e(serviceabilityManager, "serviceabilityManager");
        i_2.e(resultAdapter, "resultAdapter");
        this.serviceabilityManager = serviceabilityManager;
        this.resultAdapter = resultAdapter;
        tc.d_2 baseContext = tc.d_2.h;

        c1_2 dispatcher = a0_2.d();
        baseContext.getClass();

        // Scope built from the base context combined with the dispatcher from a0_2.d().
        this.scope = a0_2.c(a6.a_2.P(baseContext, dispatcher));
        // Result starts with both flags false.
        this.result = new AudioDriverRoutineResult(false, false, 3, null);
    }

    @Override
    public final String describe() {
        return this.resultAdapter.d(this.result);
    }

    @Override
    public final void execute() {
        start("Audio driver routine is running.");

        // Task gets no completion, so it starts fresh when launched.
        AudioDriverTask block = new AudioDriverTask(this, null);

        // Launches the task and returns at once; the routine stays RUNNING until something
        // finishes it.
        a0_2.v(this.scope, null, block, 3);
    }

    @Override
    public final void stop() {
        // A finished routine keeps its status; stop only cancels one that has not ended.
        if (isFinished()) return;

        finish(RoutineStatus.CANCELLED, "Audio driver routine has been stopped.");
    }
}
