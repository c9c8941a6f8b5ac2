/*
 * Returns the shared CachedDisplaySerializer singleton for CachedDisplay values.
 */
package app.diagnostics;

import kotlinx.serialization.KSerializer;

public final class CachedDisplayCompanion {
    public final KSerializer serializer() {
        return CachedDisplaySerializer.INSTANCE;
    }
}
