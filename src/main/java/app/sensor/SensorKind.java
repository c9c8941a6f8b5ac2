package app.sensor;

import json.JsonName;

/**
 * Each kind maps to a key prefix, e.g. GYRO gives anglvel_x.
 */
public enum SensorKind {
    @JsonName(name = "Accel")
    ACCEL,
    @JsonName(name = "Gyro")
    GYRO,
    @JsonName(name = "Magn")
    MAGN,
    @JsonName(name = "Gravity")
    GRAVITY;

    SensorKind() {
    }
}
