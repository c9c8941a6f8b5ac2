/*
 * Holds LoaderObservers in an IndexedMap. When the ViewModel is cleared, it detaches and stops
 * each loader and then empties the map.
 */
package loader;

import androidx.lifecycle.ViewModel;

import app.proxy.Loader;
import collection.IndexedMap;
import factories.LoaderFactory;
import loadercallbacks.LoaderResult;

public class LoaderViewModel extends ViewModel {

    public static final LoaderFactory factory = new LoaderFactory(1);

    public final IndexedMap listeners = new IndexedMap(0);
    public boolean active = false;

    // Tears down every registered loader and empties the map.
    @Override
    public final void onCleared() {
        IndexedMap indexedMap = this.listeners;
        // Size is read once, and the loop does not change the map, so the count stays valid.
        int size = indexedMap.size;
        for (int i = 0; i < size; i++) {
            LoaderObserver observer = (LoaderObserver) indexedMap.valueAt(i);
            Loader loader = observer.loader;
            loader.reset();
            loader.pending = true;
            LoaderResult result = observer.result;
            // Removing the observer clears its owner and result fields, so only the local copy of
            // result is used after this point.
            if (result != null) {
                observer.removeObserver(result);
            }
            // The loader must still point at this exact observer, and a null or different observer
            // throws, which stops clearing the remaining entries.
            LoaderObserver registeredListener = loader.observer;
            if (registeredListener == null) {
                throw new IllegalStateException("No listener register");
            }
            if (registeredListener != observer) {
                throw new IllegalArgumentException("Attempting to unregister the wrong listener");
            }
            loader.observer = null;
            if (result != null) {
                boolean z = result.ready;
            }
            loader.cancelled = true;
            loader.started = false;
            loader.pending = false;
            loader.released = false;
        }
        int size2 = indexedMap.size;
        Object[] array = indexedMap.values;
        // Nulling each slot drops the map's references before size is set to 0.
        for (int i2 = 0; i2 < size2; i2++) {
            array[i2] = null;
        }
        indexedMap.size = 0;
    }
}
