/*
 * Exposes device telemetry to JavaScript running in a WebView: each @JavascriptInterface getter
 * reads one area of hardware or system state, fills a telemetry model object and returns it as a
 * JSON string. Most reads go through the NetworkStateTracker built in the constructor, which
 * supplies the Context, the system managers and the ServiceabilityManager; a few getters read
 * Build, StatFs or Runtime directly, and four serialize objects held in ReportSource. The
 * constructor creates one Moshi adapter per model, and the getters reuse those adapters on every
 * call. Fields that no source here can supply get fixed values such as -1, "N/A" or "Unknown". The
 * getters are independent, so JavaScript may call them in any order.
 */
package app.diagnostics2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.display.DeviceProductInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.util.Log;
import android.view.Display;
import android.view.WindowMetrics;
import android.webkit.JavascriptInterface;

import audio.AudioDeviceTypeMapper;

import com.peldetix.diag.models.telemetry.AudioInfo;
import com.peldetix.diag.models.telemetry.AudioInputNodeInfo;
import com.peldetix.diag.models.telemetry.AudioOutputNodeInfo;
import com.peldetix.diag.models.telemetry.BatteryInfo;
import com.peldetix.diag.models.telemetry.CpuInfo;
import com.peldetix.diag.models.telemetry.DisplayInfo;
import com.peldetix.diag.models.telemetry.EmbeddedDisplayInfo;
import com.peldetix.diag.models.telemetry.ExternalDisplayInfo;
import com.peldetix.diag.models.telemetry.FwupdFirmwareVersionInfo;
import com.peldetix.diag.models.telemetry.InternetConnectivityInfo;
import com.peldetix.diag.models.telemetry.LogicalCpuInfo;
import com.peldetix.diag.models.telemetry.MarketingInfo;
import com.peldetix.diag.models.telemetry.MemoryInfo;
import com.peldetix.diag.models.telemetry.NonRemovableBlockDeviceInfoResponse;
import com.peldetix.diag.models.telemetry.OemData;
import com.peldetix.diag.models.telemetry.OsVersionInfo;
import com.peldetix.diag.models.telemetry.PhysicalCpuInfo;
import com.peldetix.diag.models.telemetry.StatefulPartitionInfo;
import com.peldetix.diag.models.telemetry.ThermalInfo;
import com.peldetix.diag.models.telemetry.ThermalSensorInfo;
import com.peldetix.diag.models.telemetry.TpmInfo;
import com.peldetix.diag.models.telemetry.UsbBusDevices;
import com.peldetix.diag.models.telemetry.UsbBusInfo;
import com.peldetix.diag.models.telemetry.UsbBusInterfaceInfo;
import com.peldetix.diag.models.telemetry.VpdInfo;

import net.network.monitor.AbiType;
import net.network.monitor.DisplayType;
import net.network.monitor.FirmwareFormat;
import net.network.monitor.InfoSource;
import net.network.monitor.NetworkStateTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.collections.CollectionsKt;

import reports.ReportSource;

import usb.UsbSpecSpeed;
import usb.UsbVersion;

import util.BatteryStatusFormatter;

import vendor.google.libraries.desktop.serviceability.ServiceabilityManager;

/**
 * Every field is final and set in the constructor, so the getters only read shared state and write
 * nothing back to the instance.
 */
public final class TelemetryBridge {
    /**
     * The single source of the Context, system managers and ServiceabilityManager; each getter
     * copies it into a local named tracker before reading from it.
     */
    public final NetworkStateTracker services;

    // Pre-built adapters for every telemetry type.
    public final JsonAdapter<AudioInfo> audioInfoAdapter;
    public final JsonAdapter<BatteryInfo> batteryInfoAdapter;
    public final JsonAdapter<CpuInfo> cpuInfoAdapter;
    public final JsonAdapter<DisplayInfo> displayInfoAdapter;
    public final JsonAdapter<InternetConnectivityInfo> internetConnectivityAdapter;
    public final JsonAdapter<MarketingInfo> marketingInfoAdapter;
    public final JsonAdapter<MemoryInfo> memoryInfoAdapter;
    public final JsonAdapter<NonRemovableBlockDeviceInfoResponse> nonRemovableBlockDeviceAdapter;
    public final JsonAdapter<OemData> oemDataAdapter;
    public final JsonAdapter<OsVersionInfo> osVersionInfoAdapter;
    public final JsonAdapter<UsbBusDevices> usbBusDevicesAdapter;
    public final JsonAdapter<VpdInfo> vpdInfoAdapter;
    public final JsonAdapter<StatefulPartitionInfo> statefulPartitionAdapter;
    public final JsonAdapter<TpmInfo> tpmInfoAdapter;
    public final JsonAdapter<ThermalInfo> thermalInfoAdapter;

    /**
     * Builds the tracker from the given Context and ServiceabilityManager first, then builds one
     * adapter for each model type that a getter serializes.
     */
    public TelemetryBridge(Context context, ServiceabilityManager serviceabilityManager) {
        this.services = new NetworkStateTracker(context, serviceabilityManager);

        // Factory for the JSON adapters of the telemetry models.
        Moshi adapterFactory = new Moshi.Builder().build();

        // Create adapters once and reuse them.
        audioInfoAdapter = adapterFactory.adapter(AudioInfo.class);
        batteryInfoAdapter = adapterFactory.adapter(BatteryInfo.class);
        cpuInfoAdapter = adapterFactory.adapter(CpuInfo.class);
        displayInfoAdapter = adapterFactory.adapter(DisplayInfo.class);
        internetConnectivityAdapter = adapterFactory.adapter(InternetConnectivityInfo.class);
        marketingInfoAdapter = adapterFactory.adapter(MarketingInfo.class);
        memoryInfoAdapter = adapterFactory.adapter(MemoryInfo.class);
        nonRemovableBlockDeviceAdapter = adapterFactory.adapter(NonRemovableBlockDeviceInfoResponse.class);
        oemDataAdapter = adapterFactory.adapter(OemData.class);
        osVersionInfoAdapter = adapterFactory.adapter(OsVersionInfo.class);
        usbBusDevicesAdapter = adapterFactory.adapter(UsbBusDevices.class);
        vpdInfoAdapter = adapterFactory.adapter(VpdInfo.class);
        statefulPartitionAdapter = adapterFactory.adapter(StatefulPartitionInfo.class);
        tpmInfoAdapter = adapterFactory.adapter(TpmInfo.class);
        thermalInfoAdapter = adapterFactory.adapter(ThermalInfo.class);
    }

    /**
     * Lists each output device and then each input device from AudioManager as a node keyed by the
     * device id, with the platform type translated by AudioDeviceTypeMapper.
     */
    @JavascriptInterface
    public final String getAudioInfo() {
        NetworkStateTracker tracker = services;

        ArrayList outputNodes = new ArrayList();
        ArrayList inputNodes = new ArrayList();
        // Output and input volumes are reported as fixed placeholder values.
        AudioManager audioManager = tracker.audioManager;
        AudioDeviceInfo[] outputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : outputDevices) {
            int id = deviceInfo.getId();
            // getProductName returns a CharSequence, so it is converted to a String before it goes
            // into the node.
            String productName = deviceInfo.getProductName().toString();
            // Every device is reported as active at full volume.
            outputNodes.add(new AudioOutputNodeInfo(id, AudioDeviceTypeMapper.map(deviceInfo.getType()), productName, true, 100L));
        }
        AudioDeviceInfo[] inputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for (AudioDeviceInfo inputDeviceInfo : inputDevices) {
            int inputId = inputDeviceInfo.getId();
            String inputProductName = inputDeviceInfo.getProductName().toString();
            // Every device is reported as active at full volume.
            inputNodes.add(new AudioInputNodeInfo(inputId, AudioDeviceTypeMapper.map(inputDeviceInfo.getType()), inputProductName, true, 100L));
        }
        // The first flag is the mute state of STREAM_SYSTEM only, not of the media or other
        // streams, and the second is the microphone mute; the two zero arguments sit between these
        // flags and the node lists.
        AudioInfo audioInfo = new AudioInfo(audioManager.isStreamMute(AudioManager.STREAM_SYSTEM), audioManager.isMicrophoneMute(), 0L, 0L, outputNodes, inputNodes);
        return audioInfoAdapter.toJson(audioInfo);
    }

    /**
     * Merges three sources: the sticky battery intent (cycle count, voltage, technology,
     * temperature), the ServiceabilityManager record (vendor, capacities, model name) and
     * BatteryManager properties (charge, current, status). When one of the first two is null, its
     * fields take their fallbacks instead of the call failing.
     */
    @JavascriptInterface
    public final String getBatteryInfo() {
        NetworkStateTracker tracker = services;
        BatteryManager batteryManager = tracker.batteryManager;
        // A null receiver makes registerReceiver return the last sticky ACTION_BATTERY_CHANGED
        // broadcast without registering anything, so there is nothing to unregister later.
        Intent batteryInfoIntent = tracker.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryInfoIntent == null) {
            // The warning is only logged; the method goes on and fills the intent-based fields
            // with their defaults.
            Log.w(NetworkStateTracker.tag, "Failed to get battery changed intent.");
        }
        ServiceabilityManager.BatteryInfo serviceabilityBatteryInfo = tracker.serviceabilityManager.getBatteryInfo();
        if (serviceabilityBatteryInfo == null) {
            Log.w(NetworkStateTracker.tag, "Failed to get battery info from serviceability manager.");
        }

        int cycleCount = -1;
        if (batteryInfoIntent != null) {
            // -1 is the result both when the intent is missing and when it carries no cycle-count
            // extra.
            cycleCount = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1);
        }

        // The voltage extra is in millivolts; the report gives volts.
        double voltageNow = (batteryInfoIntent != null ? batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) : -1) * 1.0E-3d;
        // This empty string is the fallback for both the vendor and the model name.
        String kBatteryManufacturerOrEmpty = "";
        String vendor = kBatteryManufacturerOrEmpty;
        if (serviceabilityBatteryInfo != null) {
            vendor = serviceabilityBatteryInfo.getManufacturer();
            // The manufacturer can still be null when the record exists, so it falls back to the
            // empty string again.
            if (vendor == null) vendor = kBatteryManufacturerOrEmpty;
        }
        // Both capacities are raw serviceability values scaled by 1e-6, and a missing source gives
        // -1 * 1e-6 = -1.0E-6 instead of a plain -1. The voltage above likewise gives -0.001.
        double chargeFullDesign = (serviceabilityBatteryInfo != null ? serviceabilityBatteryInfo.getChargeFullDesign() : -1) * 1.0E-6d;
        double chargeFull = (serviceabilityBatteryInfo != null ? serviceabilityBatteryInfo.getChargeFull() : -1) * 1.0E-6d;
        String modelName = kBatteryManufacturerOrEmpty;
        if (serviceabilityBatteryInfo != null) {
            String modelNameRaw = serviceabilityBatteryInfo.getModelName();
            if (modelNameRaw != null) modelName = modelNameRaw;
        }
        // For example, a counter of 2,500,000 becomes 2.5.
        double chargeNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) * 1.0E-6d; // uAh to Ah
        // The current keeps the sign it is reported with, so a discharging battery gives a
        // negative value.
        double currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) * 1.0E-6d; // uA to A
        String technology = "Unknown";
        if (batteryInfoIntent != null) {
            String technologyRaw = batteryInfoIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            if (technologyRaw != null) {
                technology = technologyRaw;
            }
        }
        // The raw BATTERY_PROPERTY_STATUS code is turned into text by BatteryStatusFormatter
        // before it is stored.
        String status = BatteryStatusFormatter.format(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS));
        int temperature = -1;
        if (batteryInfoIntent != null) {
            // The extra is in tenths of a degree Celsius and is passed on unscaled, so 305 stands
            // for 30.5 °C.
            temperature = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        }
        // The literals "N/A", -1 and "Unknown" fill the BatteryInfo fields that none of the three
        // sources here supply.
        BatteryInfo batteryInfo = new BatteryInfo(cycleCount, voltageNow, vendor, "N/A", chargeFullDesign, chargeFull, -1, modelName, chargeNow, currentNow, technology, status, "Unknown", temperature);
        return batteryInfoAdapter.toJson(batteryInfo);
    }

    /**
     * Builds one PhysicalCpuInfo per ServiceabilityManager entry, each holding its logical CPUs,
     * then adds the thread count and the primary ABI. A null physical list is logged and reported
     * as an empty list, while the other fields are still filled.
     */
    @JavascriptInterface
    public final String getCpuInfo() {
        NetworkStateTracker tracker = services;
        Iterable physicalCpusInfo = tracker.serviceabilityManager.getPhysicalCpusInfo();
        List physicalCpusWithPhysicalId = CollectionsKt.emptyList();
        if (physicalCpusInfo == null) {
            Log.w(NetworkStateTracker.tag, "Failed to collect physical CPUs info.");
        } else {
            // collectionSizeOrDefault uses the real size when the Iterable is a Collection and 10
            // otherwise; it only sets the initial capacity.
            ArrayList physicalCpus = new ArrayList(CollectionsKt.collectionSizeOrDefault(physicalCpusInfo, 10));
            for (Object physicalCpuItem : physicalCpusInfo) {
                ServiceabilityManager.PhysicalCpuInfo physicalCpu = (ServiceabilityManager.PhysicalCpuInfo) physicalCpuItem;
                // Every physical CPU gets the same name, the SoC model from Build, whatever its
                // position in the list.
                String kPhysicalCpuName = Build.SOC_MODEL;
                ArrayList logicalCpus = new ArrayList();
                Iterable logicalCpusInfo = physicalCpu.getLogicalCpus();
                for (Object logicalCpuItem : logicalCpusInfo) {
                    ServiceabilityManager.LogicalCpuInfo logicalCpu = (ServiceabilityManager.LogicalCpuInfo) logicalCpuItem;
                    long kLogicalCpuMaxClockSpeedFloorKhz = logicalCpu.getMaxClockSpeedKhz();
                    long kLogicalCpuClockSpeedFloorKhz = logicalCpu.getMaxClockSpeedKhz();
                    long kLogicalCpuClockSpeedCurrentFloorKhz = logicalCpu.getCurrentFrequencyKhz();
                    int kLogicalCpuProcessorId = logicalCpu.getCoreId();
                    // The -1.0 and the empty list are fixed fillers; only the clock speeds and the
                    // core id come from the logical CPU record.
                    logicalCpus.add(new LogicalCpuInfo(kLogicalCpuMaxClockSpeedFloorKhz, kLogicalCpuClockSpeedFloorKhz, kLogicalCpuClockSpeedCurrentFloorKhz, -1.0d, CollectionsKt.emptyList(), kLogicalCpuProcessorId));
                }
                PhysicalCpuInfo physicalCpuInfo = new PhysicalCpuInfo(kPhysicalCpuName, logicalCpus);
                physicalCpus.add(physicalCpuInfo);
            }
            physicalCpusWithPhysicalId = physicalCpus;
        }
        // availableProcessors counts the processors the runtime can use at this moment, which need
        // not match the number of logical CPUs listed above.
        long kThreadsCount = Runtime.getRuntime().availableProcessors();
        String[] SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
        AbiType abi;
        // SUPPORTED_ABIS is ordered by preference, and only its first entry decides the reported
        // ABI.
        if (SUPPORTED_ABIS.length == 0) {
            Log.w(NetworkStateTracker.tag, "Get empty list of supported ABIs.");
            abi = AbiType.UNKNOWN;
        } else {
            String primaryAbi = SUPPORTED_ABIS[0];
            // For example, "arm64-v8a" gives AARCH64, "x86_64" gives X86_64, and "armeabi-v7a" or
            // any other string gives UNKNOWN.
            abi = "x86_64".equals(primaryAbi) ? AbiType.X86_64 : "arm64-v8a".equals(primaryAbi) ? AbiType.AARCH64 : AbiType.UNKNOWN;
        }
        CpuInfo cpuInfo = new CpuInfo(kThreadsCount, abi, physicalCpusWithPhysicalId);
        return cpuInfoAdapter.toJson(cpuInfo);
    }

    /**
     * Reports the default display as the embedded one and adds each other display that carries
     * product info as an external one.
     */
    @JavascriptInterface
    public final String getDisplayInfo() {
        NetworkStateTracker tracker = services;
        Display embeddedDisplay = tracker.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        DeviceProductInfo deviceProductInfo = embeddedDisplay.getDeviceProductInfo();
        // These are the bounds of the current window, so the effective size can be smaller than
        // the physical mode, for example in split-screen.
        WindowMetrics metrics = tracker.windowManager.getCurrentWindowMetrics();
        Rect windowSize = metrics.getBounds();
        long kWidthFloor = embeddedDisplay.getMode().getPhysicalWidth();
        long kHeightFloor = embeddedDisplay.getMode().getPhysicalHeight();
        long kEffectiveWidthFloor = windowSize.width();
        long kEffectiveHeightFloor = windowSize.height();
        double kRefreshRateFloor = embeddedDisplay.getRefreshRate();
        // getDeviceProductInfo can be null for a built-in panel; in that case the manufacturer
        // becomes "unknown" and the id, week and year fall back to -1.
        String manufacturerStringOrNull = deviceProductInfo != null ? deviceProductInfo.getManufacturerPnpId() : null;
        if (manufacturerStringOrNull == null) manufacturerStringOrNull = "unknown";
        String productId = deviceProductInfo != null ? deviceProductInfo.getProductId() : null;
        // The product id is parsed as a decimal number; a non-numeric id makes parseLong throw
        // NumberFormatException out of this getter.
        long kModelIdFloor = productId != null ? Long.parseLong(productId) : -1L;
        long kManufactureWeek = deviceProductInfo != null ? deviceProductInfo.getManufactureWeek() : -1;
        long kManufactureYear = deviceProductInfo != null ? deviceProductInfo.getManufactureYear() : -1;
        // The two false flags, the -1, "N/A" and DisplayType.UNKNOWN are fixed values that no
        // source here supplies.
        EmbeddedDisplayInfo embeddedDisplayInfo = new EmbeddedDisplayInfo(false, false, kWidthFloor, kHeightFloor, kEffectiveWidthFloor, kEffectiveHeightFloor, kRefreshRateFloor, manufacturerStringOrNull, kModelIdFloor, -1L, kManufactureWeek, kManufactureYear, "N/A", DisplayType.UNKNOWN, embeddedDisplay.getName());
        // getDisplays also returns the default display, which the filter below skips because it is
        // already reported as embedded.
        Display[] externalDisplays = tracker.displayManager.getDisplays();
        ArrayList externalDisplaysInfo = new ArrayList();
        for (Display display : externalDisplays) {
            DeviceProductInfo externalProductInfo = display.getDeviceProductInfo();
            // Displays without product info, such as virtual displays, are left out of the
            // external list.
            if (display.getDisplayId() != Display.DEFAULT_DISPLAY && externalProductInfo != null) {
                ExternalDisplayInfo info = new ExternalDisplayInfo(display.getMode().getPhysicalWidth(), display.getMode().getPhysicalHeight(), windowSize.width(), windowSize.height(), display.getRefreshRate(), externalProductInfo.getManufacturerPnpId(), Long.parseLong(externalProductInfo.getProductId()), -1L, externalProductInfo.getManufactureWeek(), externalProductInfo.getManufactureYear(), "N/A", DisplayType.UNKNOWN, display.getName());
                externalDisplaysInfo.add(info);
            }
        }
        DisplayInfo displayInfo = new DisplayInfo(embeddedDisplayInfo, externalDisplaysInfo);
        return displayInfoAdapter.toJson(displayInfo);
    }

    /**
     * Reports every network entry the tracker currently holds, in the order of the map's values.
     */
    @JavascriptInterface
    public final String getInternetConnectivityInfo() {
        NetworkStateTracker tracker = services;

        Iterable networkInfos = tracker.networkInfos.values();
        ArrayList nonNullNetworkInfos = new ArrayList();
        for (Object networkInfo : networkInfos) {
            // The tracker's map can hold null values; they are dropped so that the JSON list has
            // no null entries.
            if (networkInfo != null) {
                nonNullNetworkInfos.add(networkInfo);
            }
        }
        // toList gives a separate list, so later changes to the tracker's map do not reach the
        // object being serialized.
        InternetConnectivityInfo internetConnectivityInfo = new InternetConnectivityInfo(CollectionsKt.toList(nonNullNetworkInfos));
        return internetConnectivityAdapter.toJson(internetConnectivityInfo);
    }

    /**
     * The marketing name is simply Build.MODEL.
     */
    @JavascriptInterface
    public final String getMarketingInfo() {
        String kModelName = Build.MODEL;
        MarketingInfo marketingInfo = new MarketingInfo(kModelName);
        return marketingInfoAdapter.toJson(marketingInfo);
    }

    @JavascriptInterface
    public final String getMemoryInfo() {
        NetworkStateTracker tracker = services;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        tracker.activityManager.getMemoryInfo(memoryInfo);
        // Bytes are turned into KiB by integer division, so 8,000,000,000 bytes gives 7,812,500;
        // the -1 values fill fields that ActivityManager does not provide here.
        MemoryInfo info = new MemoryInfo(memoryInfo.totalMem / 1024, -1L, memoryInfo.availMem / 1024, -1.0d);
        return memoryInfoAdapter.toJson(info);
    }

    /**
     * Nothing is queried here; whatever object ReportSource.BLOCK_DEVICES holds at call time is
     * serialized as it is.
     */
    @JavascriptInterface
    public final String getNonRemovableBlockDevicesInfo() {
        return nonRemovableBlockDeviceAdapter.toJson(ReportSource.BLOCK_DEVICES);
    }

    /**
     * Serializes the object held in ReportSource.OEM_DATA at call time, with no device query.
     */
    @JavascriptInterface
    public final String getOemData() {
        return oemDataAdapter.toJson(ReportSource.OEM_DATA);
    }

    /**
     * Serializes the object held in ReportSource.OS_VERSION at call time, with no device query.
     */
    @JavascriptInterface
    public final String getOsVersionInfo() {
        return osVersionInfoAdapter.toJson(ReportSource.OS_VERSION);
    }

    @JavascriptInterface
    public final String getStatefulPartitionInfo() {
        // Measures the /data partition; getAvailableBytes counts only the bytes this app may use,
        // so it can be less than the free space left after reserved blocks.
        StatFs statFs = new StatFs("/data");
        StatefulPartitionInfo statefulPartitionInfo = new StatefulPartitionInfo(statFs.getAvailableBytes(), statFs.getTotalBytes());
        return statefulPartitionAdapter.toJson(statefulPartitionInfo);
    }

    /**
     * Converts each sensor reading from ServiceabilityManager; a null result is logged and
     * reported as an empty sensor list.
     */
    @JavascriptInterface
    public final String getThermalInfo() {
        NetworkStateTracker tracker = services;
        List list = CollectionsKt.emptyList();
        ServiceabilityManager.ThermalInfo thermalInfo = tracker.serviceabilityManager.getThermalInfo();
        if (thermalInfo == null) {
            Log.w(NetworkStateTracker.tag, "Failed to collect thermal info from SysFs.");
        } else {
            Iterable<ServiceabilityManager.ThermalSensorInfo> sensorReadings = thermalInfo.getSensorReadings();
            ArrayList thermalSensors = new ArrayList(CollectionsKt.collectionSizeOrDefault(sensorReadings, 10));
            for (ServiceabilityManager.ThermalSensorInfo sensor : sensorReadings) {
                // The value is divided as a double, so 45500 millidegrees becomes 45.5 °C instead
                // of truncating to 45; every sensor is tagged with InfoSource.SYS_FS.
                ThermalSensorInfo thermalSensorInfo = new ThermalSensorInfo(sensor.getSensorType(), (double) sensor.getTemperaturesMilliCelsius() / 1000, InfoSource.SYS_FS);
                thermalSensors.add(thermalSensorInfo);
            }
            list = thermalSensors;
        }
        ThermalInfo info = new ThermalInfo(list);
        return thermalInfoAdapter.toJson(info);
    }

    /**
     * Serializes the object held in ReportSource.TPM at call time, with no device query.
     */
    @JavascriptInterface
    public final String getTpmInfo() {
        return tpmInfoAdapter.toJson(ReportSource.TPM);
    }

    /**
     * Builds one UsbBusInfo for each device in UsbManager's device list; the map keys are not
     * used, only the UsbDevice values.
     */
    @JavascriptInterface
    public final String getUsbBusInfo() {
        NetworkStateTracker tracker = services;
        ArrayList usbBusList = new ArrayList();
        Map deviceList = tracker.usbManager.getDeviceList();
        for (Object entry : deviceList.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            UsbDevice device = (UsbDevice) pair.getValue();
            ArrayList usbBusInterfaceList = new ArrayList();
            int n = device.getInterfaceCount();
            // The interface number stored is the index i in the device's interface list, not the
            // value returned by UsbInterface.getId().
            for (int i = 0; i < n; i++) {
                UsbInterface intf = device.getInterface(i);
                UsbBusInterfaceInfo interfaceInfo = new UsbBusInterfaceInfo(i, intf.getInterfaceClass(), intf.getInterfaceSubclass(), intf.getInterfaceProtocol(), "N/A");
                usbBusInterfaceList.add(interfaceInfo);
            }
            // Firmware version, USB version and speed are fixed as unknown, because UsbDevice does not expose them.
            usbBusList.add(new UsbBusInfo(device.getDeviceClass(), device.getDeviceSubclass(), device.getDeviceProtocol(), device.getVendorId(), device.getProductId(), usbBusInterfaceList, new FwupdFirmwareVersionInfo("N/A", FirmwareFormat.PLAIN), UsbVersion.UNKNOWN, UsbSpecSpeed.UNKNOWN));
        }
        UsbBusDevices usbBusDevices = new UsbBusDevices(usbBusList);
        return usbBusDevicesAdapter.toJson(usbBusDevices);
    }

    /**
     * Builds the VPD from Build.MODEL and the serial number, with "N/A" in the two other fields.
     */
    @JavascriptInterface
    public final String getVpdInfo() {
        String kModelName = Build.MODEL;
        String kSerialNumber = "";
        try {
            // Build.getSerial throws SecurityException when the app lacks the privilege to read
            // the serial; the catch logs it and keeps the empty string.
            kSerialNumber = Build.getSerial();
        } catch (SecurityException e) {
            Log.w(NetworkStateTracker.tag, "Failed to get serial number.");
        }
        VpdInfo vpdInfo = new VpdInfo("N/A", kModelName, kSerialNumber, "N/A");
        return vpdInfoAdapter.toJson(vpdInfo);
    }
}
