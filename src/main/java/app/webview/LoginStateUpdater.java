/*
 * Function0 that, when invoked, writes the login outcome into the owning request's callback state
 * and returns Unit; LoginWebViewClient keeps one of each kind.
 */
package app.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginStateUpdater implements Function0 {
    public final int kind;
    public final LoginRequest owner;

    public LoginStateUpdater(LoginRequest owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 reports a finished login, any other kind reports an aborted one.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call overwrites the state, so if both kinds run, readers see the later
                // write.
                this.owner.callback.setValue(true);
                return Unit.INSTANCE;
            default:
                this.owner.callback.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
