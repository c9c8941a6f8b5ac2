/*
 * Maps an AudioDeviceInfo type constant to a short label, grouping related types under one name.
 * It is a static utility with a private constructor, so it is never instantiated.
 */
package audio;

import android.media.AudioDeviceInfo;

// Names an AudioDeviceInfo type for the audio node reports.
public final class AudioDeviceTypeMapper {
    private AudioDeviceTypeMapper() {
    }

    public static String map(int type) {
        // Several constants share a label; for example TYPE_USB_HEADSET and TYPE_USB_DEVICE both
        // give USB, so a report cannot tell them apart.
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return "Earpiece";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE:
                return "Speaker";
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return "Internal mic";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return "Headset";
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                return "Headphone";
            case AudioDeviceInfo.TYPE_LINE_ANALOG:
            case AudioDeviceInfo.TYPE_LINE_DIGITAL:
            case AudioDeviceInfo.TYPE_AUX_LINE:
                return "Line";
            case AudioDeviceInfo.TYPE_HDMI:
            case AudioDeviceInfo.TYPE_HDMI_ARC:
            case AudioDeviceInfo.TYPE_HDMI_EARC:
                return "HDMI";
            case AudioDeviceInfo.TYPE_USB_DEVICE:
            case AudioDeviceInfo.TYPE_USB_ACCESSORY:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return "USB";
            // The classic Bluetooth types SCO and A2DP share this label with the LE audio types.
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
            case AudioDeviceInfo.TYPE_BLE_SPEAKER:
            case AudioDeviceInfo.TYPE_BLE_BROADCAST:
                return "Bluetooth";
            case AudioDeviceInfo.TYPE_DOCK:
            case AudioDeviceInfo.TYPE_DOCK_ANALOG:
                return "Dock";
            // Any type not listed above, including a value that is not an AudioDeviceInfo
            // constant, gives Unknown rather than an error.
            default:
                return "Unknown";
        }
    }
}
