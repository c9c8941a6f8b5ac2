package vendor.google.libraries.desktop.serviceability

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

// Stand-in implementation that reports fixed placeholder values; the battery comes from what
// Android reports.
class ServiceabilityManager(private val context: Context?) {

  data class ThermalSensorInfo(
    val sensorType: String,
    val temperaturesMilliCelsius: Int,
  )

  data class ThermalInfo(
    val sensorReadings: List<ThermalSensorInfo>,
  )

  data class BatteryInfo(
    val capacity: Int,
    val chargeFull: Int,
    val chargeFullDesign: Int,
    val chargeNow: Int,
    val currentAvg: Int,
    val currentNow: Int,
    val cycleCount: Int,
    val manufacturer: String,
    val modelName: String?,
  )

  data class LogicalCpuInfo(
    val coreId: Int,
    val currentFrequencyKhz: Int,
    val maxClockSpeedKhz: Int,
    val maxFrequencyKhz: Int,
  )

  data class PhysicalCpuInfo(
    val logicalCpus: List<LogicalCpuInfo>,
  )

  data class OptionalBoolean (
    val value: Boolean,
  )

  fun getBatteryInfo(): BatteryInfo? {
    /**
     * Null when Android reports no battery (no sticky battery-changed broadcast, no battery
     * present, or no charge counter), so callers must handle a missing battery report.
     */
    val intent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
    if (!intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) return null
    val batteryManager = context.getSystemService(BatteryManager::class.java) ?: return null
    val capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    val chargeNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
    if (capacity <= 0 || chargeNow <= 0) return null
    // Charges are in uAh. The full charge is estimated from the charge counter and the level; the
    // design charge follows from the state of health, which Android gives only to system apps (0
    // when it is not given).
    val chargeFull = (chargeNow * 100L / capacity).toInt()
    val health = runCatching { batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATE_OF_HEALTH) }.getOrDefault(0)
    return BatteryInfo(
      capacity = capacity,
      chargeFull = chargeFull,
      chargeFullDesign = if (health > 0) (chargeFull * 100L / health).toInt() else 0,
      chargeNow = chargeNow,
      currentAvg = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE),
      currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW),
      cycleCount = intent.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1),
      manufacturer = "",
      modelName = null,
    )
  }

  fun getThermalInfo(): ThermalInfo? {
    return null
  }

  fun getSoundCardName(): String? {
    return "Fake sound card"
  }

  fun isServiceReady(): Boolean {
    // Always true, so callers never wait for readiness.
    return true
  }

  fun getCpuName(): String? {
    return null
  }

    fun checkAudioDevice(deviceName: String?): OptionalBoolean? {
      // Returns true for any deviceName, including null.
      return OptionalBoolean(true)
    }

  fun getLibraryVersion(): Int {
    return 0
  }

  // Reports one physical CPU with eight logical CPUs, two per core.
  fun getPhysicalCpusInfo(): List<PhysicalCpuInfo>? {
    val cpus = mutableListOf<PhysicalCpuInfo>()
    // Counts logical CPUs, not cores: eight iterations yield only four distinct core ids.
    val logicalCpuCount = 8
    val cpu = mutableListOf<LogicalCpuInfo>()
    var coreId = 0
    while (coreId < logicalCpuCount) {
      // Logical CPUs 0..7 share core ids in pairs, so coreId / 2 gives 0,0,1,1,2,2,3,3: four cores
      // with two logical CPUs each.
      cpu.add(
        LogicalCpuInfo(
          coreId = coreId / 2,
          currentFrequencyKhz = 0,
          maxClockSpeedKhz = 4700000,
          maxFrequencyKhz = 4700000
        )
      )
      coreId++
    }
    // All logical CPUs go into a single PhysicalCpuInfo, so the returned list always holds exactly
    // one entry.
    cpus.add(PhysicalCpuInfo(cpu))
    return cpus
  }

  companion object {
    const val PERMISSION_BIND_SERVICEABILITY_SERVICE =
      "vendor.google.desktop.permission.BIND_SERVICEABILITY_SERVICE"
  }
}
