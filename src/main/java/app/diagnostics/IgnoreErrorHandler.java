/*
 * Shared stateless function object whose i ignores all three arguments and returns d9.b0_2.a.
 */
package app.diagnostics;

public final class IgnoreErrorHandler implements r9.o_2 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    // Swallows the error and completes normally
    @Override
    public final Object i(Object cause, Object value, Object context) {
        return d9.b0_2.a;
    }
}
