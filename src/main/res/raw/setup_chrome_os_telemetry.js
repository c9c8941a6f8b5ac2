chrome.os.telemetry = {};
['getAudioInfo', 'getBatteryInfo', 'getCpuInfo', 'getDisplayInfo', 'getInternetConnectivityInfo',
 'getMarketingInfo', 'getMemoryInfo', 'getNonRemovableBlockDevicesInfo', 'getOemData',
 'getOsVersionInfo', 'getStatefulPartitionInfo', 'getThermalInfo', 'getTpmInfo', 'getUsbBusInfo',
 'getVpdInfo'].forEach(function (name) {
  chrome.os.telemetry[name] = function () {
    return new Promise(function (resolve) { resolve(JSON.parse(TelemetryBridge[name]())); });
  };
});
