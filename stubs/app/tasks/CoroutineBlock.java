// Stand-in for the app's Google sign-in block (merged coroutine class CoroutineBlock, case 5), which
// LoginWebViewClient launches on /oauth/google/?op=login. Sign-in services are not rebuilt: this
// stand-in answers "not signed in", so the login ends as failed.
package app.tasks;

import app.webview.LoginWebViewClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LoginWebViewClient client;

    public CoroutineBlock(LoginWebViewClient client, Continuation<?> completion, int kind) {
        this.client = client;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        client.failureCallback.invoke();
        return Unit.INSTANCE;
    }
}
