/*
 * Callable that takes a test name, an r9.k_2 callback and an h9.c_2. It wraps these with the
 * receiver DiagnosticsBridge in a RunTestTask and hands that task to mc.a0_2.h.
 */
package app.diagnostics;

public final class RunTestFunction extends s9.a_2 implements r9.o_2 {
    @Override
    public final java.lang.Object i(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        String testName = (String) obj;
        r9.k_2 callback = (r9.k_2) obj2;
        h9.c_2 continuation = (h9.c_2) obj3;
        DiagnosticsBridge bridge = (DiagnosticsBridge) this.f;
        bridge.getClass();
        Object outcome = mc.a0_2.h(new RunTestTask(bridge, testName, callback, null), continuation);
        // A COROUTINE_SUSPENDED outcome passes through unchanged, and any other outcome becomes
        // d9.b0_2.a.
        return outcome == i9.a_2.COROUTINE_SUSPENDED ? outcome : d9.b0_2.a;
    }

    public RunTestFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
