/*
 * Returns the single shared serializer used to encode and decode ReqSet.
 */
package app.diagnostics;

public final class ReqSetCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReqSetSerializer.INSTANCE;
    }
}
