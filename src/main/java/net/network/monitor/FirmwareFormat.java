package net.network.monitor;

import com.squareup.moshi.Json;

/**
 * Version format of a FwupdFirmwareVersionInfo.
 */
public enum FirmwareFormat {
    @Json(name = "plain") PLAIN
}
