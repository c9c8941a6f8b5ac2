package diagnostics;

import json.JsonName;

public enum RoutineType {
    /**
     * Serialized by their JsonName strings. The order is neither alphabetical nor grouped by area.
     * RoutineManager runs only twelve of these, such as AC_POWER and FAN_less types like
     * DNS_RESOLUTION; others, such as CPU_STRESS and FAN, get UNSUPPORTED.
     */
    @JsonName(name = "ac_power") AC_POWER,
    @JsonName(name = "battery_capacity") BATTERY_CAPACITY,
    @JsonName(name = "battery_charge") BATTERY_CHARGE,
    @JsonName(name = "battery_discharge") BATTERY_DISCHARGE,
    @JsonName(name = "battery_health") BATTERY_HEALTH,
    @JsonName(name = "cpu_cache") CPU_CACHE,
    @JsonName(name = "cpu_floating_point_accuracy") CPU_FLOATING_POINT_ACCURACY,
    @JsonName(name = "cpu_prime_search") CPU_PRIME_SEARCH,
    @JsonName(name = "cpu_stress") CPU_STRESS,
    @JsonName(name = "disk_read") DISK_READ,
    @JsonName(name = "dns_resolution") DNS_RESOLUTION,
    @JsonName(name = "memory") MEMORY,
    @JsonName(name = "smartctl_check") SMARTCTL_CHECK,
    @JsonName(name = "lan_connectivity") LAN_CONNECTIVITY,
    @JsonName(name = "signal_strength") SIGNAL_STRENGTH,
    @JsonName(name = "dns_resolver_present") DNS_RESOLVER_PRESENT,
    @JsonName(name = "gateway_can_be_pinged") GATEWAY_CAN_BE_PINGED,
    @JsonName(name = "sensitive_sensor") SENSITIVE_SENSOR,
    @JsonName(name = "nvme_self_test") NVME_SELF_TEST,
    @JsonName(name = "fingerprint_alive") FINGERPRINT_ALIVE,
    @JsonName(name = "smartctl_check_with_percentage_used") SMARTCTL_CHECK_WITH_PERCENTAGE_USED,
    @JsonName(name = "emmc_lifetime") EMMC_LIFETIME,
    @JsonName(name = "bluetooth_power") BLUETOOTH_POWER,
    @JsonName(name = "ufs_lifetime") UFS_LIFETIME,
    @JsonName(name = "power_button") POWER_BUTTON,
    @JsonName(name = "audio_driver") AUDIO_DRIVER,
    @JsonName(name = "bluetooth_discovery") BLUETOOTH_DISCOVERY,
    @JsonName(name = "bluetooth_scanning") BLUETOOTH_SCANNING,
    @JsonName(name = "bluetooth_pairing") BLUETOOTH_PAIRING,
    @JsonName(name = "fan") FAN
}
