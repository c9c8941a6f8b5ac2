/*
 * Pushes each value it receives into the held t1 by calling setValue, then returns b0_2.a.
 */
package app.compose2;

import d9.b0_2;

import h9.c_2;

import i0.t1;

import pc.g_2;

public final class StateSetter implements g_2 {
    public final int classId;
    public final t1 state;

    public StateSetter(t1 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override // pc.g_2
    public final Object o(Object value, c_2 continuation) {
        // Both branches do the same thing, so every classId gives the same result.
        switch (this.classId) {
            case 0:
                this.state.setValue(value);
                return b0_2.a;
            default:
                this.state.setValue(value);
                return b0_2.a;
        }
    }
}
