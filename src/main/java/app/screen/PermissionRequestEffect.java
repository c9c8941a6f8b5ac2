/*
 * Coroutine body that asks for a pair of runtime permissions through an activity result launcher.
 * invoke builds a fresh instance with create and runs its invokeSuspend once with Unit, so every
 * start launches the request again. invokeSuspend rethrows a failed result before launching
 * anything. classId 0 requests camera and microphone; any other classId requests fine and coarse
 * location.
 */
package app.screen;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PermissionRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final ManagedActivityResultLauncher<String[], ?> launcher;

    public PermissionRequestEffect(ManagedActivityResultLauncher<String[], ?> launcher, Continuation continuation, int classId) {
        // The arity 2 given to SuspendLambda matches the two-argument invoke.
        super(2, continuation);
        this.classId = classId;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (this.classId) {
            case 0: {
                // Whatever invokeSuspend returns is dropped; invoke always returns Unit.
                PermissionRequestEffect permissionRequest = (PermissionRequestEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                permissionRequest.invokeSuspend(unit);
                return unit;
            }
            default: {
                PermissionRequestEffect permissionRequest = (PermissionRequestEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                permissionRequest.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is not kept. classIds other than 0 become 1, which behaves like any
        // other non-zero value.
        switch (this.classId) {
            case 0:
                return new PermissionRequestEffect(this.launcher, continuation, 0);
            default:
                return new PermissionRequestEffect(this.launcher, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                // Rethrows if the incoming result is a failure, so the launcher is not started in
                // that case.
                ResultKt.throwOnFailure(result);
                this.launcher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.launcher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return Unit.INSTANCE;
        }
    }
}
