package app.cancel;

/**
 * isInUse blocks listener changes while a cancellation is running; callers must notify when it
 * clears.
 */
public final class CancellationSignal {

    public boolean isCanceled;

    public CancelListener onCancelListener;

    public boolean isInUse;

    /**
     * Blocks while isInUse is set; the wait ends only after another thread clears it and calls
     * notify on this object.
     */
    public final void setOnCancelListener(CancelListener listener) {
        synchronized(this) {
            // wait until a running cancellation has finished
            while (isInUse) {
                try {
                    // An interrupt is swallowed and the wait repeats until isInUse is false.
                    wait();
                } catch (InterruptedException e) {}
            }
            // Setting the same listener again does nothing and fires no callback.
            if (onCancelListener == listener) { return; }
            // The listener is assigned under the lock, but onCancel runs only after the monitor is
            // released.
            onCancelListener = listener;
            if (!isCanceled) { return; }
        }
        // already canceled: notify the new listener outside the lock
        listener.onCancel();
    }
}
