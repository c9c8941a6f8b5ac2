package usb;

import com.squareup.moshi.Json;

/**
 * USB version of a UsbBusInfo.
 */
public enum UsbVersion {
    @Json(name = "unknown") UNKNOWN
}
