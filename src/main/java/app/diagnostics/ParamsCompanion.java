/*
 * Returns the shared ParamsSerializer singleton for Params values.
 */
package app.diagnostics;

import kotlinx.serialization.KSerializer;

public final class ParamsCompanion
{
    public final KSerializer serializer()
    {
        return ParamsSerializer.INSTANCE;
    }
}
