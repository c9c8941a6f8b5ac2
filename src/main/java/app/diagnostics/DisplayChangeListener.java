package app.diagnostics;

import android.hardware.display.DisplayManager;

/**
 * Forwards every display add, change and remove as the same unit signal; the display id is
 * dropped, so receivers only learn that something changed.
 */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final oc.r_2 callback;

    public DisplayChangeListener(oc.r_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        d9.b0_2 unit = d9.b0_2.a;
        ((oc.q_2) this.callback).t(unit);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        d9.b0_2 unit = d9.b0_2.a;
        ((oc.q_2) this.callback).t(unit);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        d9.b0_2 unit = d9.b0_2.a;
        ((oc.q_2) this.callback).t(unit);
    }
}
