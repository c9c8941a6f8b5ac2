package usb;

import com.squareup.moshi.Json;

/**
 * USB spec speed of a UsbBusInfo.
 */
public enum UsbSpecSpeed {
    @Json(name = "unknown") UNKNOWN
}
