package diagnostics;

import com.squareup.moshi.Json;

public enum RoutineType {
    /**
     * Serialized by their @Json names. The order is neither alphabetical nor grouped by area.
     * RoutineManager runs only twelve of these, such as AC_POWER and FAN_less types like
     * DNS_RESOLUTION; others, such as CPU_STRESS and FAN, get UNSUPPORTED.
     */
    @Json(name = "ac_power") AC_POWER,
    @Json(name = "battery_capacity") BATTERY_CAPACITY,
    @Json(name = "battery_charge") BATTERY_CHARGE,
    @Json(name = "battery_discharge") BATTERY_DISCHARGE,
    @Json(name = "battery_health") BATTERY_HEALTH,
    @Json(name = "cpu_cache") CPU_CACHE,
    @Json(name = "cpu_floating_point_accuracy") CPU_FLOATING_POINT_ACCURACY,
    @Json(name = "cpu_prime_search") CPU_PRIME_SEARCH,
    @Json(name = "cpu_stress") CPU_STRESS,
    @Json(name = "disk_read") DISK_READ,
    @Json(name = "dns_resolution") DNS_RESOLUTION,
    @Json(name = "memory") MEMORY,
    @Json(name = "smartctl_check") SMARTCTL_CHECK,
    @Json(name = "lan_connectivity") LAN_CONNECTIVITY,
    @Json(name = "signal_strength") SIGNAL_STRENGTH,
    @Json(name = "dns_resolver_present") DNS_RESOLVER_PRESENT,
    @Json(name = "gateway_can_be_pinged") GATEWAY_CAN_BE_PINGED,
    @Json(name = "sensitive_sensor") SENSITIVE_SENSOR,
    @Json(name = "nvme_self_test") NVME_SELF_TEST,
    @Json(name = "fingerprint_alive") FINGERPRINT_ALIVE,
    @Json(name = "smartctl_check_with_percentage_used") SMARTCTL_CHECK_WITH_PERCENTAGE_USED,
    @Json(name = "emmc_lifetime") EMMC_LIFETIME,
    @Json(name = "bluetooth_power") BLUETOOTH_POWER,
    @Json(name = "ufs_lifetime") UFS_LIFETIME,
    @Json(name = "power_button") POWER_BUTTON,
    @Json(name = "audio_driver") AUDIO_DRIVER,
    @Json(name = "bluetooth_discovery") BLUETOOTH_DISCOVERY,
    @Json(name = "bluetooth_scanning") BLUETOOTH_SCANNING,
    @Json(name = "bluetooth_pairing") BLUETOOTH_PAIRING,
    @Json(name = "fan") FAN
}
