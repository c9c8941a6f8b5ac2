chrome.os.diagnostics = {};
['getAvailableRoutines', 'getRoutineUpdate', 'runAcPowerRoutine', 'runAudioDriverRoutine',
 'runBatteryCapacityRoutine', 'runBatteryChargeRoutine', 'runBatteryDischargeRoutine',
 'runBatteryHealthRoutine', 'runBluetoothDiscoveryRoutine', 'runBluetoothPairingRoutine',
 'runBluetoothPowerRoutine', 'runBluetoothScanningRoutine', 'runCpuCacheRoutine',
 'runCpuFloatingPointAccuracy', 'runCpuPrimeSearchRoutine', 'runCpuStressRoutine',
 'runDiskReadRoutine', 'runDnsResolutionRoutine', 'runDnsResolverPresentRoutine',
 'runEmmcLifetimeRoutine', 'runFanRoutine', 'runFingerprintAliveRoutine',
 'runGatewayCanBePingedRoutine', 'runLanConnectivityRoutine', 'runMemoryRoutine',
 'runNvmeSelfTestRoutine', 'runPowerButtonRoutine', 'runSensitiveSensorRoutine',
 'runSignalStrengthRoutine', 'runSmartctlCheckRoutine', 'runUfsLifetimeRoutine'].forEach(function (name) {
  chrome.os.diagnostics[name] = function (request) {
    var args = request === undefined ? [] : [JSON.stringify(request)];
    return new Promise(function (resolve) { resolve(JSON.parse(DiagnosticsBridge[name].apply(DiagnosticsBridge, args))); });
  };
});
