package net.network.monitor;

import com.squareup.moshi.Json;

/**
 * Where a ThermalSensorInfo reading comes from.
 */
public enum InfoSource {
    @Json(name = "sys_fs") SYS_FS
}
