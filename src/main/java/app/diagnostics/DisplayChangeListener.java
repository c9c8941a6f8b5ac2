/*
 * Turns every display add, change or removal into a call of callback with Unit.INSTANCE. The
 * display id is dropped, so the callback cannot tell which display or which kind of event fired
 * and has to read any display state it needs itself.
 */
package app.diagnostics;

import android.hardware.display.DisplayManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final Function1<Object, Object> callback;

    public DisplayChangeListener(Function1<Object, Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        this.callback.invoke(Unit.INSTANCE);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        this.callback.invoke(Unit.INSTANCE);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        this.callback.invoke(Unit.INSTANCE);
    }
}
