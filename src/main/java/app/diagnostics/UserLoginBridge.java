package app.diagnostics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.webview.LoginRequest;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;

public final class UserLoginBridge {
    public final MutableState loginRequest;

    /**
     * Registers user.login as a one-shot method; registering twice throws in AsusBridge.
     */
    public UserLoginBridge(AsusBridge bridge, MutableState loginRequest) {
        this.loginRequest = loginRequest;
        bridge.registerMethod("user.login", (Function2) (params, continuation) -> startLogin((String) params, (Continuation) continuation));
    }

    /**
     * Shows the login page for the page's site and lang, then waits until the login WebView
     * writes the result into the request's callback; the answer is "true" for a finished login.
     */
    public final Object startLogin(String params, Continuation continuation) {
        LoginParams loginParams = (LoginParams) Json.Default.decodeFromString(LoginParams.Companion.serializer(), params);
        MutableState callback = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        loginRequest.setValue(new LoginRequest(loginParams.lang, loginParams.site, callback));
        return FlowKt.first(FlowKt.map(FlowKt.filterNotNull(SnapshotStateKt.snapshotFlow(callback::getValue)), (done, next) -> {
            // The login WebView goes away once the result is known.
            loginRequest.setValue(null);
            return String.valueOf(done);
        }), continuation);
    }
}
