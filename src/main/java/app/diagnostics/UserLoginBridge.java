package app.diagnostics;

public final class UserLoginBridge {
    public final i0.d1_2 loginRequest;

    /**
     * Registers user.login as a one-shot method; registering twice throws in AsusBridge.
     */
    public UserLoginBridge(AsusBridge bridge, i0.d1_2 loginRequest) {
        this.loginRequest = loginRequest;
        bridge.registerMethod("user.login",
                new ed.o_2(2, this, UserLoginBridge.class, "startLogin",
                "startLogin(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 1));
    }
}
