/*
 * Returns the single shared serializer that encodes and decodes LoginParams.
 */
package app.diagnostics;

import kotlinx.serialization.KSerializer;

public final class LoginParamsCompanion {
    public final KSerializer serializer() {
        return LoginParamsSerializer.INSTANCE;
    }
}
