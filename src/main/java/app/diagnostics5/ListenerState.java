/*
 * Mutable pair: a count, and the handler DispatchFunction runs on builders.
 */
package app.diagnostics5;

import a2.o_2;

public final class ListenerState {
    public int count;
    public o_2 handler;
}
