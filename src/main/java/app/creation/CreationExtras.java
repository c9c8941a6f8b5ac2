/*
 * Keeps extras in an insertion-ordered map and derives equality, hashing and text from that map
 * alone, so any two subclass instances with equal contents, such as Empty and an empty mutable
 * copy, compare equal.
 */
package app.creation;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * A key/value container with extra data for [ViewModelProvider.Factory] to create a ViewModel.
 */
public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CreationExtras) {
            return Intrinsics.areEqual(this.extras, ((CreationExtras) other).extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
