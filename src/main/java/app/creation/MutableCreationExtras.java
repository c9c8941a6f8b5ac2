package app.creation;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mutable key/value container with extra data for [ViewModelProvider.Factory] to create
 * a ViewModel.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Creates a MutableCreationExtras instance.
     *
     * @param initialExtras The initial values to be contained in the mutable extras.
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        // Only the entries are copied, so later changes to this instance never reach the source
        // extras.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // The source values are copied into this instance's own map.
        Intrinsics.checkNotNullParameter(initialExtras.extras, "initialExtras");
        this.extras.putAll(initialExtras.extras);
    }

    /**
     * Creates a MutableCreationExtras instance from the empty extras; the argument is not used.
     */
    public MutableCreationExtras(int mask) {
        // The int argument is ignored, so every call starts from an empty map.
        this(Empty.INSTANCE);
    }
}
