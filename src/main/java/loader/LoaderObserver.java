/*
 * Ties a Loader to LiveData observation. Constructing it registers it as the loader's only
 * observer, becoming active restarts loading, and becoming inactive marks the loader stopped.
 * owner and result remember the last observer so reattach can register it again, and
 * removeObserver forgets them.
 */
package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.fonts.TypefaceCompatBase;
import app.proxy.Loader;
import loadercallbacks.LoaderResult;
import loadtasks.LoadTask;

public final class LoaderObserver extends LiveData {

    public final Loader loader;
    public LifecycleOwner owner;
    public LoaderResult result;

    public LoaderObserver(Loader loader) {
        this.loader = loader;
        // A loader accepts one observer, so a second LoaderObserver on the same loader throws.
        if (this.loader.observer != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        this.loader.observer = this;
    }

    @Override
    public final void onActive() {
        Loader mLoader = loader;
        // Each activation clears the cancelled and pending flags, drops leftover permits and
        // resets the loader before it creates a fresh LoadTask, so each new load starts from a
        // reset loader.
        mLoader.started = true;
        mLoader.cancelled = false;
        mLoader.pending = false;
        mLoader.permits.drainPermits();
        mLoader.reset();
        mLoader.task = new LoadTask(mLoader);
        mLoader.load();
    }

    @Override
    public final void onInactive() {
        loader.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        this.owner = null;
        this.result = null;
    }

    // Registers the current observer again with its lifecycle owner.
    public final void reattach() {
        LifecycleOwner context = owner;
        LoaderResult listener = result;
        if (context == null || listener == null) {
            return;
        }
        // Uses super.removeObserver because this class's override would null owner and result
        // before observe could use them.
        super.removeObserver(listener);
        observe(context, listener);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(0);
        sb.append(" : ");
        TypefaceCompatBase.appendObjectIdentity(loader, sb);
        sb.append("}}");
        return sb.toString();
    }
}
