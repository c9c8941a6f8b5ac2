package vendor.google.libraries.desktop.serviceability

import android.content.Context

// Stand-in implementation that reports fixed placeholder values.
class ServiceabilityManager(context: Context?) {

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
     * Always null, so callers must handle a missing battery report.
     */
    return null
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
    val nbCores = 8
    val cpu = mutableListOf<LogicalCpuInfo>()
    var coreId = 0
    while (coreId < nbCores) {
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
