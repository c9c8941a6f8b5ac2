/*
 * Base status tracking for diagnostic routines. status starts READY. start() moves it to RUNNING
 * with a message and clears the callback. finish() sets a final status and message and sets
 * progress to 100. Subclasses supply execute and stop, while describe and reset default to an
 * empty string and a no-op.
 */
package app.diagnostics3;

import java.net.SocketException;

import diagnostics.RoutineResultCallback;
import diagnostics.RoutineStatus;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiagnosticRoutine {

    public String statusMessage = "";
    public RoutineStatus status = RoutineStatus.READY;
    
    public long progress;
    public RoutineResultCallback resultCallback;

    public String describe() {
        return "";
    }
    
    public abstract void execute() throws SocketException;
    
    public final boolean isFinished() {
        RoutineStatus routineStatus = this.status;

        // READY and RUNNING count as unfinished, and every other status listed here counts as
        // final.
        return routineStatus == RoutineStatus.PASSED || routineStatus == RoutineStatus.FAILED || routineStatus == RoutineStatus.ERROR || routineStatus == RoutineStatus.CANCELLED;
    }
    
    public abstract void stop();
    
    public void reset() {
        
    }

    public final void finish(RoutineStatus finishedStatus, String message) {
        Intrinsics.checkNotNullParameter(finishedStatus, "finishedStatus");

        this.status = finishedStatus;
        this.statusMessage = message;
        // Progress becomes 100 for every outcome, including ERROR and CANCELLED.
        this.progress = 100L;
    }

    public final void start(String message) {
        this.status = RoutineStatus.RUNNING;
        this.statusMessage = message;
        this.resultCallback = null;
    }
}
