/*
 * Where a sensor sits: BASE or LID.
 */
package app.sensor;

public enum SensorLocation {
    BASE,
    LID;

    SensorLocation() {
    }
}
