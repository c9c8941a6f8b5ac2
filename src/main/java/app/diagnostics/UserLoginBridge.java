package app.diagnostics;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UserLoginBridge {
    public final MutableState loginRequest;

    /**
     * Registers user.login as a one-shot method; registering twice throws in AsusBridge.
     */
    public UserLoginBridge(AsusBridge bridge, MutableState loginRequest) {
        this.loginRequest = loginRequest;
        bridge.registerMethod("user.login", (Function2) (params, continuation) -> startLogin((String) params, (Continuation) continuation));
    }

    // Placeholder until the login flow (helper "login") lands.
    public final Object startLogin(String params, Continuation continuation) {
        return "";
    }
}
