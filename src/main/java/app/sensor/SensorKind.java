/*
 * Motion sensor kinds, each written and read by Moshi under the short name in its Json annotation.
 */
package app.sensor;

import com.squareup.moshi.Json;

public enum SensorKind {
    @Json(name = "Accel")
    ACCEL,
    @Json(name = "Gyro")
    GYRO,
    @Json(name = "Magn")
    MAGN,
    @Json(name = "Gravity")
    GRAVITY;

    SensorKind() {
    }
}
