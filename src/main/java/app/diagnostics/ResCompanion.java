package app.diagnostics;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the Res serializer singleton.
 */
public final class ResCompanion {
    public final KSerializer serializer() {
        return ResSerializer.INSTANCE;
    }
}
