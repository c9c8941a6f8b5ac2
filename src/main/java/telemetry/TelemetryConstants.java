/*
 * Shares one r5.c_2 constant, CLIENT_TELEMETRY, and an array that holds only it.
 */
package telemetry;

public abstract class TelemetryConstants {

    public static final r5.c_2 clientTelemetry = new r5.c_2("CLIENT_TELEMETRY", 1L);
    public static final r5.c_2[] values = {TelemetryConstants.clientTelemetry};

}
